/*
 * Builds the navigation step from the notifications screen to the user profile screen, carrying
 * one UserDataModel argument. The outer class cannot be instantiated, so callers get a
 * NavDirections only through the companion factory. Its getArguments packs the model into a fresh
 * Bundle under the key "userDataModel".
 */
package com.lorveza.linduu.presentation.main.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import java.io.Serializable

class NotificationsFragmentDirections private constructor() {
    private data class ActionNotificationsScreenToUserProfileFragment(
        val userDataModel: UserDataModel
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_notificationsScreen_to_userProfileFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments() = Bundle().apply {
            // Parcelable is checked before Serializable, so a model implementing both is stored as
            // Parcelable. If it implements neither, the exception surfaces only when getArguments
            // is called, not when the directions object is created.
            if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java)) {
                putParcelable("userDataModel", this@ActionNotificationsScreenToUserProfileFragment.userDataModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserDataModel::class.java)) {
                putSerializable("userDataModel", this@ActionNotificationsScreenToUserProfileFragment.userDataModel as Serializable)
            } else {
                throw UnsupportedOperationException(
                        UserDataModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        fun actionNotificationsScreenToUserProfileFragment(userDataModel: UserDataModel):
            NavDirections = ActionNotificationsScreenToUserProfileFragment(userDataModel)
    }
}
