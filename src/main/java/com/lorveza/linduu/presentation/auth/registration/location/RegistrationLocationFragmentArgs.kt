/*
 * Converts the one navigation argument of the location screen, a registration model, to and from a
 * Bundle under the key "registrationModel". toBundle writes the model as Parcelable if the model
 * type implements Parcelable, otherwise as Serializable, and throws UnsupportedOperationException
 * for neither. fromBundle reverses this and throws IllegalArgumentException when the key is
 * missing or maps to null. The fragment's renderView calls fromBundle on its arguments.
 */
package com.lorveza.linduu.presentation.auth.registration.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import java.io.Serializable

data class RegistrationLocationFragmentArgs(
    val registrationModel: UserRegistrationDataModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model type that implements both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
            result.putParcelable(
                "registrationModel", this.registrationModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
            result.putSerializable(
                "registrationModel", this.registrationModel as Serializable
            )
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
        fun fromBundle(bundle: Bundle): RegistrationLocationFragmentArgs {
            // The class loader is set so the Bundle can rebuild app classes such as the
            // registration model when it is unparcelled.
            bundle.classLoader = RegistrationLocationFragmentArgs::class.java.classLoader
            if (bundle.containsKey("registrationModel")) {
                if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)
                ) {
                    // get reads both Parcelable and Serializable entries, so one cast covers
                    // whichever way the value was stored.
                    val registrationModel = bundle.get("registrationModel") as UserRegistrationDataModel?
                    if (registrationModel == null) {
                        throw IllegalArgumentException(
                            "Argument \"registrationModel\" is marked as non-null " +
                                "but was passed a null value."
                        )
                    }
                    return RegistrationLocationFragmentArgs(registrationModel)
                } else {
                    throw UnsupportedOperationException(
                        UserRegistrationDataModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key differs from a stored null: both throw IllegalArgumentException,
                // but with different messages.
                throw IllegalArgumentException(
                    "Required argument \"registrationModel\" is missing and " +
                        "does not have an android:defaultValue"
                )
            }
        }
    }
}
