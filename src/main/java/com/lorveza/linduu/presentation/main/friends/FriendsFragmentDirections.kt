/*
 * Builds the navigation actions that leave the friends screen. Each action pairs a
 * navigation-graph action id with one typed argument packed into a Bundle. Callers use the
 * companion factory functions, which return the private action classes typed only as
 * NavDirections. The navigation controller then reads getActionId and getArguments. Each
 * getArguments checks at runtime whether the argument type is Parcelable or Serializable, stores
 * the argument under a fixed key, and throws when the type is neither.
 */
package com.lorveza.linduu.presentation.main.friends

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only the companion's factories
 * are used.
 */
class FriendsFragmentDirections private constructor() {
  /**
   * As a data class, two actions holding equal reportUserModel values compare equal.
   */
  private data class ActionFriendsScreenToReportUserFragment(
    public val reportUserModel: ReportUserModel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_friendsScreen_to_reportUserFragment

    /**
     * The suppression silences compiler warnings on the casts below; the isAssignableFrom checks
     * decide at runtime which cast actually runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
        public override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried first, so a type implementing both interfaces goes through
            // putParcelable; the destination must read the same "reportUserModel" key.
            if (Parcelable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
                result.putParcelable("reportUserModel", this.reportUserModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
                result.putSerializable("reportUserModel", this.reportUserModel as Serializable)
            } else {
                // This is reached only when the type implements neither interface, so navigation
                // fails while the arguments are being built.
                throw UnsupportedOperationException(ReportUserModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The returned Bundle holds exactly one entry.
            return result
        }
  }

  /**
   * This follows the same pattern as the report action, with the gift bundle stored under the key
   * "model".
   */
  private data class ActionFriendsScreenToGiftCategoriesScreen(
    public val model: GiftBundleDataModel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_friendsScreen_to_giftCategoriesScreen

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
   * The chat and profile actions both carry a UserDataModel under the same "userDataModel" key;
   * only their action ids differ.
   */
  private data class ActionFriendsScreenToChatFragment(
    public val userDataModel: UserDataModel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_friendsScreen_to_chatFragment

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
   * This differs from the chat action only in its action id, so the profile destination also reads
   * its argument by the key "userDataModel".
   */
  private data class ActionFriendsScreenToUserProfileFragment(
    public val userDataModel: UserDataModel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_friendsScreen_to_userProfileFragment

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
   * These are the entry points for callers; each wraps its argument in a new action object and
   * exposes it only as NavDirections.
   */
  public companion object {
    public fun actionFriendsScreenToReportUserFragment(reportUserModel: ReportUserModel): NavDirections = ActionFriendsScreenToReportUserFragment(reportUserModel)

    public fun actionFriendsScreenToGiftCategoriesScreen(model: GiftBundleDataModel): NavDirections = ActionFriendsScreenToGiftCategoriesScreen(model)

    public fun actionFriendsScreenToChatFragment(userDataModel: UserDataModel): NavDirections = ActionFriendsScreenToChatFragment(userDataModel)

    public fun actionFriendsScreenToUserProfileFragment(userDataModel: UserDataModel): NavDirections =
        ActionFriendsScreenToUserProfileFragment(userDataModel)
  }
}
