/*
 * Builds NavDirections for the two actions that lead from the profile screen: each companion
 * factory wraps its model in a private data class, which returns a fixed action id from R and
 * packs the model into a Bundle when getArguments is called. The private constructor means the
 * outer class cannot be created, so callers can go only through the companion functions. Each
 * Bundle key matches its constructor parameter name.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.EditUserInfoModel
import java.io.Serializable

class MyProfileFragmentDirections private constructor() {
  private data class ActionMyProfileScreenToEditUserInfoFragment(
    val userModel: EditUserInfoModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_myProfileScreen_to_editUserInfoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type check runs at runtime on the declared model class: the model is stored as
        // Parcelable if it implements that, otherwise as Serializable, and a type with neither
        // makes getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(EditUserInfoModel::class.java)) {
          result.putParcelable("userModel", this.userModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditUserInfoModel::class.java)) {
          result.putSerializable("userModel", this.userModel as Serializable)
        } else {
          throw UnsupportedOperationException(EditUserInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMyProfileScreenToUserProfileFragment(
    val userDataModel: UserDataModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_myProfileScreen_to_userProfileFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Same Parcelable-first, then Serializable choice as the edit action, stored under the key
        // userDataModel.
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
    fun actionMyProfileScreenToEditUserInfoFragment(userModel: EditUserInfoModel): NavDirections =
        ActionMyProfileScreenToEditUserInfoFragment(userModel)

    fun actionMyProfileScreenToUserProfileFragment(userDataModel: UserDataModel): NavDirections =
        ActionMyProfileScreenToUserProfileFragment(userDataModel)
  }
}
