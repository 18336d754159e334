/*
 * Carries the one required UserDataModel argument for the user profile screen and converts it to
 * and from an Android Bundle under the key "userDataModel". toBundle stores the model as
 * Parcelable if its class implements Parcelable, and otherwise as Serializable. fromBundle reads
 * it back and throws IllegalArgumentException if the key is missing or the value is null. Both
 * directions throw UnsupportedOperationException if the model class implements neither interface.
 */
package com.lorveza.linduu.presentation.main.profile.userProfile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import java.io.Serializable

data class UserProfileFragmentArgs(
  val userDataModel: UserDataModel
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a model class that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java)) {
      result.putParcelable("userDataModel", this.userDataModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserDataModel::class.java)) {
      result.putSerializable("userDataModel", this.userDataModel as Serializable)
    } else {
      throw UnsupportedOperationException(UserDataModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @SuppressWarnings("unchecked")
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UserProfileFragmentArgs {
      // The bundle is given this class's loader before reading, so the stored model can be rebuilt
      // with the app's own classes.
      bundle.classLoader = UserProfileFragmentArgs::class.java.classLoader
      val userDataModel : UserDataModel?
      if (bundle.containsKey("userDataModel")) {
        if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java) ||
            Serializable::class.java.isAssignableFrom(UserDataModel::class.java)) {
          userDataModel = bundle.get("userDataModel") as UserDataModel?
        } else {
          throw UnsupportedOperationException(UserDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (userDataModel == null) {
          throw IllegalArgumentException("Argument \"userDataModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userDataModel\" is missing and does not have an android:defaultValue")
      }
      return UserProfileFragmentArgs(userDataModel)
    }
  }
}
