/*
 * Builds the navigation actions that leave the chat screen: one to the user profile carrying a
 * UserDataModel, and one to gift categories carrying a GiftBundleDataModel. Callers can reach them
 * only through the companion factories, which return the private data classes typed as
 * NavDirections. A NavController then reads getActionId to find the destination and getArguments
 * to get the Bundle. That Bundle stores the model under "userDataModel" or "model", so the
 * receiving screen must read the same key.
 */
package com.lorveza.linduu.presentation.main.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import java.io.Serializable

class ChatFragmentDirections private constructor() {
    /**
     * As a data class, two actions holding equal models compare equal.
     */
    private data class ActionChatFragmentToUserProfileFragment(val userDataModel: UserDataModel) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_chatFragment_to_userProfileFragment


        /**
         * The suppression silences the cast warnings below. Each cast runs only after
         * isAssignableFrom has shown that the model type implements that interface.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // As in ChatFragmentArgs.toBundle, Parcelable is preferred when both interfaces
                // apply.
                if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java)) {
                    result.putParcelable("userDataModel", this.userDataModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserDataModel::class.java)) {
                    result.putSerializable("userDataModel", this.userDataModel as Serializable)
                } else {
                    // This is raised only when the arguments are requested, not when the action is
                    // created by the factory.
                    throw UnsupportedOperationException(UserDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionChatFragmentToGiftCategoriesScreen(val model: GiftBundleDataModel) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_chatFragment_to_giftCategoriesScreen


        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Same choice as the profile action, but stored under the key "model".
                if (Parcelable::class.java.isAssignableFrom(GiftBundleDataModel::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GiftBundleDataModel::class.java)) {
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    throw UnsupportedOperationException(GiftBundleDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returning the NavDirections interface keeps the private action classes hidden from
         * callers.
         */
        fun actionChatFragmentToUserProfileFragment(userDataModel: UserDataModel): NavDirections {
            return ActionChatFragmentToUserProfileFragment(
                userDataModel
            )
        }

        fun actionChatFragmentToGiftCategoriesScreen(model: GiftBundleDataModel): NavDirections {
            return ActionChatFragmentToGiftCategoriesScreen(
                model
            )
        }
    }
}
