/*
 * Passes a provider model to the offers screen as a navigation argument, stored in a Bundle under
 * the "providerModel" key. toBundle chooses putParcelable or putSerializable by checking at
 * runtime which interface ProvidersModel implements, and fromBundle reads the value back.
 * fromBundle throws if the key is missing, the value is null, or the type implements neither
 * interface.
 */
package com.lorveza.linduu.presentation.main.offers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorveza.linduu.domain.models.entities.user.ProvidersModel
import java.io.Serializable

data class OffersFragmentArgs(
    val providerModel: ProvidersModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProvidersModel::class.java)) {
            result.putParcelable("providerModel", this.providerModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProvidersModel::class.java)) {
            result.putSerializable("providerModel", this.providerModel as Serializable)
        } else {
            throw UnsupportedOperationException(ProvidersModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OffersFragmentArgs {
            // The class loader is set before reading so that a Parcelable value of an app class
            // can be recreated from the bundle.
            bundle.classLoader = OffersFragmentArgs::class.java.classLoader
            val __providerModel : ProvidersModel?
            if (bundle.containsKey("providerModel")) {
                if (Parcelable::class.java.isAssignableFrom(ProvidersModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProvidersModel::class.java)) {
                    // bundle.get returns the value whichever way it was stored, and it is cast
                    // back to ProvidersModel here.
                    __providerModel = bundle.get("providerModel") as ProvidersModel?
                } else {
                    throw UnsupportedOperationException(ProvidersModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, because the property is non-null.
                if (__providerModel == null) {
                    throw IllegalArgumentException("Argument \"providerModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"providerModel\" is missing and does not have an android:defaultValue")
            }
            return OffersFragmentArgs(__providerModel)
        }
    }
}
