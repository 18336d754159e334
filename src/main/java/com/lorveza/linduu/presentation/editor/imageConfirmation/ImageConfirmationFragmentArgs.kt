/*
 * Carries the fragment's single required imageUrl argument to and from a Bundle under the key
 * imageUrl. Reading the output of toBundle back through fromBundle gives an equal object.
 */
package com.lorveza.linduu.presentation.editor.imageConfirmation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImageConfirmationFragmentArgs(
    val imageUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageConfirmationFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = ImageConfirmationFragmentArgs::class.java.classLoader
            val __imageUrl : String
            // A missing key and a key mapped to null both throw IllegalArgumentException, so no
            // instance ever holds a null path.
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl") ?:
                        throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            return ImageConfirmationFragmentArgs(__imageUrl)
        }
    }
}
