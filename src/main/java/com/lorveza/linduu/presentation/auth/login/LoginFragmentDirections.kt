/*
 * Builds navigation directions that carry a UserRegistrationDataModel from the login screen to
 * either the registration location screen or the user name screen. Callers use the companion
 * factory functions, which wrap the model in a private NavDirections data class. Navigation then
 * reads the action id and calls getArguments for a Bundle. Both actions store the model under the
 * same "registrationModel" key, so each destination must read it under that key.
 */
package com.lorveza.linduu.presentation.auth.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel

/**
 * The private constructor keeps this class from being instantiated; only the companion functions
 * are meant to be called.
 */
class LoginFragmentDirections private constructor() {
    private data class ActionLoginFragmentToRegistrationLocationFragment(
        val registrationModel: UserRegistrationDataModel
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_loginFragment_to_registrationLocationFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                // The type check runs on every getArguments call, and Parcelable is tested first,
                // so a model implementing both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
                    result.putParcelable("registrationModel", this.registrationModel as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
                    result.putSerializable("registrationModel", this.registrationModel as
                            java.io.Serializable)
                } else {
                    // This failure appears only when the arguments are built, not when the
                    // directions object is created.
                    throw UnsupportedOperationException(UserRegistrationDataModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Packs the model exactly like the location action; only the action id differs.
     */
    private data class ActionLoginFragmentToUserNameFragment(
        val registrationModel: UserRegistrationDataModel
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_loginFragment_to_userNameFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
                    result.putParcelable("registrationModel", this.registrationModel as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
                    result.putSerializable("registrationModel", this.registrationModel as
                            java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(UserRegistrationDataModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returning NavDirections keeps the private data class hidden from callers.
         */
        public fun actionLoginFragmentToRegistrationLocationFragment(registrationModel: UserRegistrationDataModel):
                NavDirections = ActionLoginFragmentToRegistrationLocationFragment(registrationModel)

        public fun actionLoginFragmentToUserNameFragment(registrationModel: UserRegistrationDataModel):
                NavDirections = ActionLoginFragmentToUserNameFragment(registrationModel)
    }
}
