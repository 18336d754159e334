/*
 * Builds navigation actions that leave the registration-choice screen for one of two destinations,
 * each carrying a UserRegistrationDataModel under the key "registrationModel". Callers get a
 * NavDirections from the companion factories and hand it to navigation, which reads getActionId
 * for the destination and getArguments for its Bundle. The two action classes differ only in their
 * action id.
 */
package com.lorveza.linduu.presentation.auth.registration.choose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only the companion factories are
 * used.
 */
class RegistrationChooseFragmentDirections private constructor() {
  /**
   * As a data class, two actions holding equal models compare equal.
   */
  private data class ActionRegistrationChooseFragmentToRegistrationLocationFragment(
    public val registrationModel: UserRegistrationDataModel
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_registrationChooseFragment_to_registrationLocationFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the instance, so every call takes the same
        // branch. Parcelable is checked first, so a type implementing both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
          result.putParcelable("registrationModel", this.registrationModel as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
          result.putSerializable("registrationModel", this.registrationModel as Serializable)
        } else {
          throw UnsupportedOperationException(UserRegistrationDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same argument packing as the location action, differing only in action id.
   */
  private data class ActionRegistrationChooseFragmentToUserNameFragment(
    public val registrationModel: UserRegistrationDataModel
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_registrationChooseFragment_to_userNameFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
          result.putParcelable("registrationModel", this.registrationModel as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
          result.putSerializable("registrationModel", this.registrationModel as Serializable)
        } else {
          throw UnsupportedOperationException(UserRegistrationDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories return the private action types as NavDirections, so callers cannot build them
   * directly.
   */
  public companion object {
    public
        fun actionRegistrationChooseFragmentToRegistrationLocationFragment(registrationModel: UserRegistrationDataModel):
        NavDirections = ActionRegistrationChooseFragmentToRegistrationLocationFragment(registrationModel)

    public
        fun actionRegistrationChooseFragmentToUserNameFragment(registrationModel: UserRegistrationDataModel):
        NavDirections = ActionRegistrationChooseFragmentToUserNameFragment(registrationModel)
  }
}
