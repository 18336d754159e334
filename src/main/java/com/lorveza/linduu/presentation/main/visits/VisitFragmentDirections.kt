/*
 * Builds the navigation actions that leave the visits screen, each carrying one model argument.
 * Every companion factory wraps its argument in a private NavDirections data class that pairs a
 * fixed action id with a Bundle. The navigator reads getActionId for the destination and calls
 * getArguments to get the payload. getArguments stores the model with putParcelable when the
 * declared model type implements Parcelable. Failing that, it stores it with putSerializable when
 * the type implements Serializable, and otherwise it throws.
 */
package com.lorveza.linduu.presentation.main.visits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import java.io.Serializable

/**
 * The private constructor blocks instances of the outer class, so callers reach the actions only
 * through the companion functions.
 */
class VisitFragmentDirections private constructor() {
  /**
   * Being a data class, two of these actions are equal when their models are equal, and equals and
   * hashCode come from the model alone.
   */
  private data class ActionVisitFragmentToGiftCategoriesScreen(
    public val model: GiftBundleDataModel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_visitFragment_to_giftCategoriesScreen

      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the declared class GiftBundleDataModel, not the runtime instance, so
        // its result is the same on every call. If a type implements both interfaces, the
        // Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(GiftBundleDataModel::class.java)) {
          // Whoever reads this Bundle gets the value back only under the key model.
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftBundleDataModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          // The exception is raised when the arguments are built, not when the action object is
          // created.
          throw UnsupportedOperationException(GiftBundleDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The chat and profile actions both put the user under the key userDataModel and differ only in
   * their action id.
   */
  private data class ActionVisitFragmentToChatFragment(
    public val userDataModel: UserDataModel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_visitFragment_to_chatFragment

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

  private data class ActionVisitFragmentToUserProfileFragment(
    public val userDataModel: UserDataModel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_visitFragment_to_userProfileFragment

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
   * Carries the report payload under the key reportUserModel, using the same
   * Parcelable-then-Serializable choice.
   */
  private data class ActionVisitFragmentToReportUserFragment(
    public val reportUserModel: ReportUserModel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_visitFragment_to_reportUserFragment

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
   * Each factory returns the NavDirections interface, so the private classes never escape this
   * file.
   */
  public companion object {
    public fun actionVisitFragmentToGiftCategoriesScreen(model: GiftBundleDataModel): NavDirections = ActionVisitFragmentToGiftCategoriesScreen(model)

    public fun actionVisitFragmentToChatFragment(userDataModel: UserDataModel): NavDirections =
        ActionVisitFragmentToChatFragment(userDataModel)

    public fun actionVisitFragmentToUserProfileFragment(userDataModel: UserDataModel): NavDirections = ActionVisitFragmentToUserProfileFragment(userDataModel)

    public fun actionVisitFragmentToReportUserFragment(reportUserModel: ReportUserModel): NavDirections = ActionVisitFragmentToReportUserFragment(reportUserModel)
  }
}
