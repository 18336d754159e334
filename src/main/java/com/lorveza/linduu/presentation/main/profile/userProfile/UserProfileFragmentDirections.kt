/*
 * Builds the navigation actions that leave the user profile screen: to chat, to gift categories,
 * to reporting a user, and back to the user profile screen itself. Each private action class pairs
 * an action id from resources with one argument. The companion functions return these actions
 * typed only as NavDirections. When navigation runs, getArguments packs the argument into a new
 * Bundle. It uses Parcelable if the argument's class implements it, otherwise Serializable, and
 * throws UnsupportedOperationException if the class implements neither. The Bundle key is the
 * argument's name, and the receiving screen must read it under that same key.
 */
package com.lorveza.linduu.presentation.main.profile.userProfile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so callers can only use the companion
 * functions.
 */
class UserProfileFragmentDirections private constructor() {
  /**
   * Sends the profile's UserDataModel to the chat destination under the key "userDataModel".
   */
  private data class ActionUserProfileFragmentToChatFragment(
    val userDataModel: UserDataModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userProfileFragment_to_chatFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs at runtime against the declared model class, not the instance, so every
        // UserDataModel takes the same branch.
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

  /**
   * The key here is "model", not a name derived from the type, so the gift categories screen must
   * read its argument under "model".
   */
  private data class ActionUserProfileFragmentToGiftCategoriesScreen(
    val model: GiftBundleDataModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userProfileFragment_to_giftCategoriesScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GiftBundleDataModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftBundleDataModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(GiftBundleDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Passes a ReportUserModel to the report screen under the key "reportUserModel".
   */
  private data class ActionUserProfileFragmentToReportUserFragment(
    val reportUserModel: ReportUserModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userProfileFragment_to_reportUserFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
          result.putParcelable("reportUserModel", this.reportUserModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
          result.putSerializable("reportUserModel", this.reportUserModel as Serializable)
        } else {
          throw UnsupportedOperationException(ReportUserModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Reopens the user profile screen with another user. Because it uses the key "userDataModel",
   * UserProfileFragmentArgs.fromBundle can read the result.
   */
  private data class ActionUserProfileFragmentSelf(
    val userDataModel: UserDataModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userProfileFragment_self

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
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

  /**
   * The factories return the NavDirections interface, which keeps the action classes private.
   * Because the actions are data classes, two actions with equal arguments compare as equal.
   */
  companion object {
    public fun actionUserProfileFragmentToChatFragment(userDataModel: UserDataModel): NavDirections
        = ActionUserProfileFragmentToChatFragment(userDataModel)

    public fun actionUserProfileFragmentToGiftCategoriesScreen(model: GiftBundleDataModel):
        NavDirections = ActionUserProfileFragmentToGiftCategoriesScreen(model)

    public fun actionUserProfileFragmentToReportUserFragment(reportUserModel: ReportUserModel):
        NavDirections = ActionUserProfileFragmentToReportUserFragment(reportUserModel)

    public fun actionUserProfileFragmentSelf(userDataModel: UserDataModel): NavDirections =
        ActionUserProfileFragmentSelf(userDataModel)
  }
}
