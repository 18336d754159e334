/*
 * Builds the navigation request that opens a user profile from the near-me screen, packing the
 * given UserDataModel into a Bundle under the key "userDataModel". Callers go through the
 * companion factory, which hides the private data class, and navigation then reads the action id
 * and the arguments from it.
 */
package com.lorveza.linduu.presentation.main.nearMe

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import java.io.Serializable

class NearMeFragmentDirections private constructor() {
  private data class ActionNearMeScreenToUserProfileFragment(
    val userDataModel: UserDataModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nearMeScreen_to_userProfileFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a model implementing both is stored as
      // Parcelable; if neither holds, getArguments throws UnsupportedOperationException.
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
    fun actionNearMeScreenToUserProfileFragment(userDataModel: UserDataModel): NavDirections =
        ActionNearMeScreenToUserProfileFragment(userDataModel)
  }
}
