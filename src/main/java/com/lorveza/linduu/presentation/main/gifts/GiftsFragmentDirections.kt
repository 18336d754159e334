/*
 * Builds the navigation action from the gifts screen to the user profile screen, carrying a
 * UserDataModel under the key "userDataModel". Callers get it only through the companion factory.
 */
package com.lorveza.linduu.presentation.main.gifts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import java.io.Serializable

class GiftsFragmentDirections private constructor() {
  private data class ActionGiftsScreenToUserProfileFragment(
    val userDataModel: UserDataModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_giftsScreen_to_userProfileFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable. If the model type is neither, the exception is
      // thrown when the arguments are read, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java)) {
        result.putParcelable("userDataModel", this.userDataModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserDataModel::class.java)) {
        result.putSerializable("userDataModel", this.userDataModel as Serializable)
      } else {
        throw UnsupportedOperationException(UserDataModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionGiftsScreenToUserProfileFragment(userDataModel: UserDataModel): NavDirections =
        ActionGiftsScreenToUserProfileFragment(userDataModel)
  }
}
