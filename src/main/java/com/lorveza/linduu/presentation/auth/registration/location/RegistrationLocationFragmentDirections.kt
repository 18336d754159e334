/*
 * Provides the navigation action from the location screen to the registration complete screen. The
 * companion factory wraps a registration model in a private NavDirections whose action id names
 * the graph action. Its arguments bundle uses the same "registrationModel" key and the same
 * Parcelable-before-Serializable order as RegistrationLocationFragmentArgs.toBundle. The fragment
 * passes the result to findNavController().navigate.
 */
package com.lorveza.linduu.presentation.auth.registration.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class RegistrationLocationFragmentDirections private constructor() {
    private data class ActionRegistrationLocationFragmentToRegistrationCompleteFragment(
        val registrationModel: UserRegistrationDataModel
    ) : NavDirections {
        /**
         * NavController resolves this id against the navigation graph when navigate is called.
         */
        override fun getActionId(): Int = R.id.action_registrationLocationFragment_to_registrationCompleteFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // An unsupported model type fails here, when navigation asks for the arguments,
                // not when the factory is called.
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
    }

    companion object {
        fun actionRegistrationLocationFragmentToRegistrationCompleteFragment(
            registrationModel: UserRegistrationDataModel
        ): NavDirections = ActionRegistrationLocationFragmentToRegistrationCompleteFragment(
            registrationModel
        )
    }
}
