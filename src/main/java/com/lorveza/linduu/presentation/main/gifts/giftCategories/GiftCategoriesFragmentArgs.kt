/*
 * Wraps the required GiftBundleDataModel argument of the gift categories screen and stores it
 * under the key "model". toBundle writes it as Parcelable, or as Serializable if it is not
 * Parcelable, and throws if it is neither. fromBundle reverses this and requires the key to be
 * present with a non-null value.
 */
package com.lorveza.linduu.presentation.main.gifts.giftCategories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import java.io.Serializable

data class GiftCategoriesFragmentArgs(
  val model: GiftBundleDataModel
) : NavArgs {
  fun toBundle(): Bundle {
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GiftCategoriesFragmentArgs {
      // Sets the app's class loader so the bundle can rebuild the model's class when it is read.
      bundle.setClassLoader(GiftCategoriesFragmentArgs::class.java.classLoader)
      val __model : GiftBundleDataModel?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(GiftBundleDataModel::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftBundleDataModel::class.java)) {
          // Both the Parcelable and the Serializable case are read with the same untyped get
          // followed by a cast.
          __model = bundle.get("model") as GiftBundleDataModel?
        } else {
          throw UnsupportedOperationException(GiftBundleDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return GiftCategoriesFragmentArgs(__model)
    }
  }
}
