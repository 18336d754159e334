/*
 * Converts the registration-complete screen's one argument, a UserRegistrationDataModel, to and
 * from a Bundle under the key "registrationModel". toBundle picks Parcelable or Serializable
 * storage by checking the model class at run time. fromBundle reads the model back. Both sides
 * rely on the same key, and the model must implement one of those interfaces.
 */
package com.lorveza.linduu.presentation.auth.registration.complete

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import java.io.Serializable

data class RegistrationCompleteFragmentArgs(
  val registrationModel: UserRegistrationDataModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a model implementing both interfaces is stored as a
    // Parcelable.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationCompleteFragmentArgs {
      // The class loader is set before any read so the stored model class can be resolved when the
      // bundle is unpacked.
      bundle.classLoader = RegistrationCompleteFragmentArgs::class.java.classLoader
      val __registrationModel : UserRegistrationDataModel?
      if (bundle.containsKey("registrationModel")) {
        if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java) ||
            Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
          __registrationModel = bundle.get("registrationModel") as UserRegistrationDataModel?
        } else {
          throw UnsupportedOperationException(UserRegistrationDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, because the property is
        // non-null.
        if (__registrationModel == null) {
          throw IllegalArgumentException("Argument \"registrationModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"registrationModel\" is missing and does not have an android:defaultValue")
      }
      return RegistrationCompleteFragmentArgs(__registrationModel)
    }
  }
}
