/*
 * Holds the category bundle handed to the gifts overview screen and converts it to and from an
 * Android Bundle under the key giftCategoriesBundleModel. toBundle and fromBundle must use the
 * same key and the same Parcelable-or-Serializable rule, or a round trip fails.
 */
package com.lorveza.linduu.presentation.main.gifts.giftsOverview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesBundleModel
import java.io.Serializable

data class GiftsOverviewFragmentArgs(
    val giftCategoriesBundleModel: GiftCategoriesBundleModel
) : NavArgs {


    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored as
        // Parcelable; a type implementing neither throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(GiftCategoriesBundleModel::class.java)) {
            result.putParcelable("giftCategoriesBundleModel", this.giftCategoriesBundleModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftCategoriesBundleModel::class.java)) {
            result.putSerializable("giftCategoriesBundleModel", this.giftCategoriesBundleModel as Serializable)
        } else {
            throw UnsupportedOperationException(GiftCategoriesBundleModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }


    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftsOverviewFragmentArgs {
            // Sets the class loader before reading so the stored model's class can be resolved
            // when the value is unpacked.
            bundle.setClassLoader(GiftsOverviewFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("giftCategoriesBundleModel")) {
                if (Parcelable::class.java.isAssignableFrom(GiftCategoriesBundleModel::class.java) || Serializable::class.java.isAssignableFrom(GiftCategoriesBundleModel::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException; a
                    // stored null passes the cast and is rejected just below.
                    val giftCategoriesBundleModel = bundle.get("giftCategoriesBundleModel") as GiftCategoriesBundleModel?
                    if (giftCategoriesBundleModel == null) {
                        throw IllegalArgumentException("Argument \"giftCategoriesBundleModel\" is marked as non-null but was passed a null value.")
                    }
                    return GiftsOverviewFragmentArgs(giftCategoriesBundleModel)
                } else {
                    throw UnsupportedOperationException(GiftCategoriesBundleModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so a missing key always fails.
                throw IllegalArgumentException("Required argument \"giftCategoriesBundleModel\" is missing and does not have an android:defaultValue")
            }
        }
    }


}
