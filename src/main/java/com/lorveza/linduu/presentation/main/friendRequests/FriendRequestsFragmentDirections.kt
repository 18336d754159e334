/*
 * Builds the navigation requests that lead from the friend requests screen to the report, chat and
 * user profile destinations. The companion factories are the public entry points, and each one
 * wraps its model in a private data class that implements NavDirections. Whatever navigates with
 * that object reads getActionId for the action resource and getArguments for a Bundle holding the
 * model under a fixed key. The Bundle is rebuilt on each call, and the model goes in as Parcelable
 * if its class allows it, otherwise as Serializable, otherwise the call throws.
 */
package com.lorveza.linduu.presentation.main.friendRequests

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import java.io.Serializable

/**
 * The private constructor means no instance of this class can be made; callers reach the actions
 * only through the companion functions.
 */
class FriendRequestsFragmentDirections private constructor() {
  /**
   * As a data class, two requests holding equal ReportUserModel values compare equal and share a
   * hash code.
   */
  private data class ActionFriendRequestsScreenToReportUserFragment(
    public val reportUserModel: ReportUserModel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_friendRequestsScreen_to_reportUserFragment

      @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime object, and Parcelable is
        // tested first, so a type implementing both interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
          result.putParcelable("reportUserModel", this.reportUserModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
          result.putSerializable("reportUserModel", this.reportUserModel as Serializable)
        } else {
          // This is thrown only when getArguments is called, not when the request object is built.
          throw UnsupportedOperationException(ReportUserModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionFriendRequestsScreenToChatFragment(
    public val userDataModel: UserDataModel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_friendRequestsScreen_to_chatFragment

      @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The key "userDataModel" is the name the receiving side must use to read the model back
        // out of the Bundle.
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

  private data class ActionFriendRequestsScreenToUserProfileFragment(
    public val userDataModel: UserDataModel,
  ) : NavDirections {
    /**
     * This uses the same model type and key as the chat action; only the action id differs.
     */
    public override fun getActionId(): Int = R.id.action_friendRequestsScreen_to_userProfileFragment

      @SuppressWarnings("CheckResult")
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
   * Each factory returns the NavDirections interface, so callers never see the private classes.
   */
  public companion object {
    public
        fun actionFriendRequestsScreenToReportUserFragment(reportUserModel: ReportUserModel):
        NavDirections = ActionFriendRequestsScreenToReportUserFragment(reportUserModel)

    public
        fun actionFriendRequestsScreenToChatFragment(userDataModel: UserDataModel): NavDirections =
        ActionFriendRequestsScreenToChatFragment(userDataModel)

    public
        fun actionFriendRequestsScreenToUserProfileFragment(userDataModel: UserDataModel):
        NavDirections = ActionFriendRequestsScreenToUserProfileFragment(userDataModel)
  }
}
