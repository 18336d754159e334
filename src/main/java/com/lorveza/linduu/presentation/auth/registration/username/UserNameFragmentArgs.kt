/*
 * Carries the username screen's one required argument, the registration model, into and out of a
 * Bundle for navigation. toBundle stores it as Parcelable when the model type implements that
 * interface, otherwise as Serializable, and throws UnsupportedOperationException if it is neither.
 * fromBundle reads it back under the same key and throws IllegalArgumentException when the key is
 * missing or holds null.
 */
package com.lorveza.linduu.presentation.auth.registration.username

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel

import java.io.Serializable

data class UserNameFragmentArgs(
    val registrationModel: UserRegistrationDataModel
) : NavArgs {

    /**
     * Each cast below runs only after isAssignableFrom has confirmed that the model type
     * implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
            result.putParcelable("registrationModel", this.registrationModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
            result.putSerializable("registrationModel", this.registrationModel as Serializable)
        } else {
            throw UnsupportedOperationException(
                UserRegistrationDataModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserNameFragmentArgs {
            // Sets the bundle's class loader to this class's loader so that the stored model can
            // be unmarshalled.
            bundle.classLoader = UserNameFragmentArgs::class.java.classLoader
            val __registrationModel : UserRegistrationDataModel?
            if (bundle.containsKey("registrationModel")) {
                if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
                    // bundle.get returns whichever form was stored, and the nullable cast lets a
                    // stored null reach the explicit check below instead of failing here.
                    __registrationModel = bundle.get("registrationModel") as UserRegistrationDataModel?
                } else {
                    throw UnsupportedOperationException(UserRegistrationDataModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__registrationModel == null) {
                    throw IllegalArgumentException("Argument \"registrationModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"registrationModel\" is missing and does not have an android:defaultValue")
            }
            return UserNameFragmentArgs(__registrationModel)
        }
    }
}
