/*
 * Supplies the single navigation step from the gifts overview to the send-gift screen. The
 * companion factory wraps a gift bundle in a private NavDirections whose action id and argument
 * Bundle the navigation controller reads.
 */
package com.lorveza.linduu.presentation.main.gifts.giftsOverview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.GiftBundleModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class GiftsOverviewFragmentDirections private constructor() {

    private data class GoToSendGiftScreen(
        val giftBundleModel: GiftBundleModel
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Same Parcelable-first, then Serializable rule as the arguments class, stored under
            // the key giftBundleModel; any other type throws.
            if (Parcelable::class.java.isAssignableFrom(GiftBundleModel::class.java)) {
                result.putParcelable("giftBundleModel", this.giftBundleModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GiftBundleModel::class.java)) {
                result.putSerializable("giftBundleModel", this.giftBundleModel as Serializable)
            } else {
                throw UnsupportedOperationException(GiftBundleModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun getActionId(): Int {
            return R.id.go_to_send_gift_screen
        }
    }

    companion object {

        fun goToSendGiftScreen(giftBundleModel: GiftBundleModel): NavDirections =
            GoToSendGiftScreen(
                giftBundleModel
            )

    }

}
