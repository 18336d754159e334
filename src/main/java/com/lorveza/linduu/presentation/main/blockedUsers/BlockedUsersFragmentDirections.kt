/*
 * Builds the navigation directions that leave the blocked-users screen, one to the report-user
 * screen and one to a user profile, each carrying a single model argument. Callers get a direction
 * only through the companion factory methods, which return the plain NavDirections type. A
 * navigation controller then reads the action id and the argument Bundle from it.
 */
package com.lorveza.linduu.presentation.main.blockedUsers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import java.io.Serializable

class BlockedUsersFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with equal report models compare equal.
   */
  private data class ActionBlockedUsersFragmentToReportUserFragment(
    val reportUserModel: ReportUserModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_blockedUsersFragment_to_reportUserFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check looks at the declared model class, not the instance, so every call takes the
      // same branch. Parcelable wins when a type implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
        result.putParcelable("reportUserModel", this.reportUserModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
        result.putSerializable("reportUserModel", this.reportUserModel as Serializable)
      } else {
        // Reached only when building the arguments, not when the direction is created, if the
        // model type implements neither interface.
        throw UnsupportedOperationException(ReportUserModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionBlockedUsersFragmentToUserProfileFragment(
    val userDataModel: UserDataModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_blockedUsersFragment_to_userProfileFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java)) {
        // Same branch order as the report direction, here under the fixed key "userDataModel".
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
   * These factories are the only way to build the private direction classes.
   */
  companion object {
    fun actionBlockedUsersFragmentToReportUserFragment(reportUserModel: ReportUserModel):
        NavDirections = ActionBlockedUsersFragmentToReportUserFragment(reportUserModel)

    fun actionBlockedUsersFragmentToUserProfileFragment(userDataModel: UserDataModel):
        NavDirections = ActionBlockedUsersFragmentToUserProfileFragment(userDataModel)
  }
}
