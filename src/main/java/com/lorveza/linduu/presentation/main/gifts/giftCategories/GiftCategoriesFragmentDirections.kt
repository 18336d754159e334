/*
 * Builds the navigation action that opens the gifts overview screen, with one
 * GiftCategoriesBundleModel as its only argument. Callers get it from the companion factory, and
 * the navigation component then reads its action id and argument Bundle.
 */
package com.lorveza.linduu.presentation.main.gifts.giftCategories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesBundleModel
import java.io.Serializable

class GiftCategoriesFragmentDirections private constructor() {
  private data class GoToGiftsOverviewScreen(
    val giftCategoriesBundleModel: GiftCategoriesBundleModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_gifts_overview_screen

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The Bundle storage is chosen by a runtime check on the model's class, and Parcelable is
      // tested first, so a class implementing both is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(GiftCategoriesBundleModel::class.java)) {
        // The destination must read the same key, "giftCategoriesBundleModel", to get the model
        // back.
        result.putParcelable("giftCategoriesBundleModel", this.giftCategoriesBundleModel as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GiftCategoriesBundleModel::class.java)) {
        result.putSerializable("giftCategoriesBundleModel", this.giftCategoriesBundleModel as
            Serializable)
      } else {
        // Creating the directions object never fails here; if the type is neither, the error
        // appears only when the arguments are read.
        throw UnsupportedOperationException(GiftCategoriesBundleModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun goToGiftsOverviewScreen(giftCategoriesBundleModel: GiftCategoriesBundleModel): NavDirections
        = GoToGiftsOverviewScreen(giftCategoriesBundleModel)
  }
}
