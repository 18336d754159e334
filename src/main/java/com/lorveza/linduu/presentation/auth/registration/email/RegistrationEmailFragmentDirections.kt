/*
 * Builds the navigation action from the email step to the user-name step. The action carries the
 * registration model as a single bundle argument under a fixed key.
 */
package com.lorveza.linduu.presentation.auth.registration.email

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import java.io.Serializable

/**
 * The private constructor keeps the class from being created; callers use only the companion
 * factory.
 */
class RegistrationEmailFragmentDirections private constructor() {
  private data class ActionRegistrationEmailFragmentToUserNameFragment(
    val registrationModel: UserRegistrationDataModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_registrationEmailFragment_to_userNameFragment

    /**
     * The destination must read the argument under the same key. Parcelable is tried before
     * Serializable, and a model that is neither makes this throw when navigation asks for the
     * arguments.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
          result.putParcelable("registrationModel", this.registrationModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
          result.putSerializable("registrationModel", this.registrationModel as
              Serializable)
        } else {
          throw UnsupportedOperationException(UserRegistrationDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The private data class is handed out only as NavDirections, so callers get the action ID and
     * arguments without seeing its type.
     */
    fun actionRegistrationEmailFragmentToUserNameFragment(registrationModel: UserRegistrationDataModel):
        NavDirections = ActionRegistrationEmailFragmentToUserNameFragment(registrationModel)
  }
}
