/*
 * Builds the navigation request from the category list to the edit-interests screen, with the
 * chosen category as its argument. The companion factory is the only way to create it. The private
 * data class holds the model and the action id, and packs the model into a Bundle when navigation
 * asks for the arguments.
 */
package com.lorveza.linduu.presentation.main.profile.interesetsCategories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.InterestsCategoriesModel
import java.io.Serializable

class InterestsCategoryFragmentDirections private constructor() {
  companion object {
    fun actionInterestsCategoryFragmentToEditInterestsFragment(interestsCategoriesModel:
        InterestsCategoriesModel): NavDirections =
        ActionInterestsCategoryFragmentToEditInterestsFragment(interestsCategoriesModel)
  }

  /**
   * As a data class, two requests for the same model compare equal.
   */
  private data class ActionInterestsCategoryFragmentToEditInterestsFragment(
    val interestsCategoriesModel: InterestsCategoriesModel
  ) : NavDirections {
    /**
     * Chooses Bundle storage by the model's class, trying Parcelable before Serializable. A class
     * with neither makes this throw when navigation reads the arguments, not at compile time. The
     * key "interestsCategoriesModel" is what the destination reads the model back under.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(InterestsCategoriesModel::class.java)) {
        result.putParcelable("interestsCategoriesModel", this.interestsCategoriesModel as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(InterestsCategoriesModel::class.java)) {
        result.putSerializable("interestsCategoriesModel", this.interestsCategoriesModel as
            Serializable)
      } else {
        throw UnsupportedOperationException(InterestsCategoriesModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_interestsCategoryFragment_to_editInterestsFragment
  }
}
