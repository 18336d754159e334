/*
 * Moves the screen's single required GiftBundleModel argument in and out of a Bundle under the key
 * "giftBundleModel". toBundle writes it, and fromBundle reads it back and rejects a missing or
 * null value. SendGiftFragment gets its argument through fromBundle.
 */
package com.lorveza.linduu.presentation.main.gifts.sendGift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorveza.linduu.domain.models.entities.user.GiftBundleModel
import java.io.Serializable

data class SendGiftFragmentArgs(
    val giftBundleModel: GiftBundleModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a model implementing both is stored with
        // putParcelable. If the model implements neither, UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(GiftBundleModel::class.java)) {
            result.putParcelable("giftBundleModel", this.giftBundleModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftBundleModel::class.java)) {
            result.putSerializable("giftBundleModel", this.giftBundleModel as Serializable)
        } else {
            throw UnsupportedOperationException(
                GiftBundleModel::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendGiftFragmentArgs {
            // The bundle's class loader is set so the stored model class can be rebuilt when it is
            // read.
            bundle.classLoader = SendGiftFragmentArgs::class.java.classLoader
            val __giftBundleModel: GiftBundleModel?
            if (bundle.containsKey("giftBundleModel")) {
                if (Parcelable::class.java.isAssignableFrom(GiftBundleModel::class.java)
                    || Serializable::class.java.isAssignableFrom(GiftBundleModel::class.java)
                ) {
                    // bundle.get returns the value whichever writer stored it, so one cast covers
                    // both the Parcelable and the Serializable case.
                    __giftBundleModel = bundle.get("giftBundleModel") as GiftBundleModel?
                    if (__giftBundleModel == null) {
                        throw IllegalArgumentException("Argument \"giftBundleModel\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        GiftBundleModel::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"giftBundleModel\" is missing and does not have an android:defaultValue")
            }
            return SendGiftFragmentArgs(__giftBundleModel)
        }
    }
}
