/*
 * Builds the navigation action from the filter screen to the search screen. The action can carry
 * an optional filter model. Callers get a NavDirections from the companion factory, and the
 * private data class supplies the action id and puts the model in a Bundle under "filterModel".
 */
package com.lorveza.linduu.presentation.main.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.FilterDataModel
import java.io.Serializable

class FilterFragmentDirections private constructor() {
  private data class ActionFilterFragmentToSearchScreen(
    val filterModel: FilterDataModel? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_filterFragment_to_searchScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable or Serializable is chosen by checking the model's class at runtime. If it is
      // neither, the returned Bundle is empty, and a null model is still stored under the key.
      if (Parcelable::class.java.isAssignableFrom(FilterDataModel::class.java)) {
        result.putParcelable("filterModel", this.filterModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FilterDataModel::class.java)) {
        result.putSerializable("filterModel", this.filterModel as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionFilterFragmentToSearchScreen(filterModel: FilterDataModel? = null): NavDirections =
        ActionFilterFragmentToSearchScreen(filterModel)
  }
}
