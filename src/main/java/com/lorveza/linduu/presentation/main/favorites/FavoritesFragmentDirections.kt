/*
 * Builds navigation requests for the four destinations reachable from the favorites screen. Each
 * companion factory wraps its model in a private NavDirections class that pairs a fixed action id
 * with a Bundle holding that model under one key. The Bundle is built only when getArguments runs,
 * by checking at runtime whether the model's class is Parcelable or Serializable. A model that is
 * neither throws UnsupportedOperationException at that point, not when the direction is created.
 */
package com.lorveza.linduu.presentation.main.favorites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so the companion factories are
 * the only entry point.
 */
class FavoritesFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal models compare equal and share a hash code.
   */
  private data class ActionFavoritesScreenToUserProfileFragment(
    public val userDataModel: UserDataModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_favoritesScreen_to_userProfileFragment

    /**
     * The compiler cannot prove these casts succeed, so the warning is silenced; the
     * isAssignableFrom checks below pick a branch whose cast holds at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        // A new Bundle is built on every call, so callers never share or mutate one instance.
        val result = Bundle()
        // Parcelable is tested first, so a model type implementing both interfaces is stored with
        // putParcelable, never putSerializable.
        if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java)) {
          result.putParcelable("userDataModel", this.userDataModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDataModel::class.java)) {
          result.putSerializable("userDataModel", this.userDataModel as Serializable)
        } else {
          // This branch is reached only if the model type implements neither interface, and it
          // fails on every call for that type.
          throw UnsupportedOperationException(UserDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Follows the same Parcelable-then-Serializable order as above, storing the report model under
   * the key "reportUserModel".
   */
  private data class ActionFavoritesScreenToReportUserFragment(
    public val reportUserModel: ReportUserModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_favoritesScreen_to_reportUserFragment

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
   * Unlike the other directions, the argument key here is "model", so the destination must read
   * that exact string.
   */
  private data class ActionFavoritesScreenToGiftCategoriesScreen(
    public val model: GiftBundleDataModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_favoritesScreen_to_giftCategoriesScreen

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
   * Carries the same key and type as the profile direction but a different action id, so the two
   * differ only in where navigation goes.
   */
  private data class ActionFavoritesScreenToChatFragment(
    public val userDataModel: UserDataModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_favoritesScreen_to_chatFragment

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

  public companion object {
    /**
     * Each factory returns the NavDirections interface, hiding the private implementation classes
     * from callers.
     */
    public fun actionFavoritesScreenToUserProfileFragment(userDataModel: UserDataModel):
        NavDirections = ActionFavoritesScreenToUserProfileFragment(userDataModel)

    public fun actionFavoritesScreenToReportUserFragment(reportUserModel: ReportUserModel):
        NavDirections = ActionFavoritesScreenToReportUserFragment(reportUserModel)

    public fun actionFavoritesScreenToGiftCategoriesScreen(model: GiftBundleDataModel):
        NavDirections = ActionFavoritesScreenToGiftCategoriesScreen(model)

    public fun actionFavoritesScreenToChatFragment(userDataModel: UserDataModel): NavDirections =
        ActionFavoritesScreenToChatFragment(userDataModel)
  }
}
