/*
 * Builds the navigation action that moves from the username screen to the registration location
 * screen and carries the registration model as a bundle argument. The constructor is private, so
 * the companion factory is the only way to get an instance. The navigation component later reads
 * getActionId and getArguments from the returned NavDirections.
 */
package com.lorveza.linduu.presentation.auth.registration.username

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import java.io.Serializable

class UserNameFragmentDirections private constructor() {
  private data class ActionUserNameFragmentToRegistrationLocationFragment(
    val registrationModel: UserRegistrationDataModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userNameFragment_to_registrationLocationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, then Serializable. If the model type is neither, getArguments
        // throws when navigation reads the arguments, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
          result.putParcelable("registrationModel", this.registrationModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
          result.putSerializable("registrationModel", this.registrationModel as Serializable)
        } else {
          throw UnsupportedOperationException(UserRegistrationDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionUserNameFragmentToRegistrationLocationFragment(registrationModel: UserRegistrationDataModel):
        NavDirections = ActionUserNameFragmentToRegistrationLocationFragment(registrationModel)
  }
}
