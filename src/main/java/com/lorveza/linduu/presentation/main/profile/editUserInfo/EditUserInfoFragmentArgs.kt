/*
 * Carries the single required EditUserInfoModel argument for the edit-user-info screen and
 * converts it to and from a Bundle under the key "userModel". toBundle and fromBundle must agree
 * on that key and on the Parcelable-or-Serializable check, because fromBundle reads what toBundle
 * writes.
 */
package com.lorveza.linduu.presentation.main.profile.editUserInfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorveza.linduu.domain.models.entities.user.EditUserInfoModel
import java.io.Serializable

data class EditUserInfoFragmentArgs(
  val userModel: EditUserInfoModel
) : NavArgs {
  /**
   * The storage form is chosen at runtime from the model's class, and Parcelable is checked first,
   * so a model that implements both interfaces is stored as a Parcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(EditUserInfoModel::class.java)) {
      result.putParcelable("userModel", this.userModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditUserInfoModel::class.java)) {
      result.putSerializable("userModel", this.userModel as Serializable)
    } else {
      throw UnsupportedOperationException(EditUserInfoModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditUserInfoFragmentArgs {
      // The class loader is set before reading so that the stored model can be unmarshalled into
      // this app's classes.
      bundle.setClassLoader(EditUserInfoFragmentArgs::class.java.classLoader)
      val __userModel : EditUserInfoModel?
      if (bundle.containsKey("userModel")) {
        if (Parcelable::class.java.isAssignableFrom(EditUserInfoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(EditUserInfoModel::class.java)) {
          // A key that is present but holds a null value is rejected just below, because the
          // property is non-null.
          __userModel = bundle.get("userModel") as EditUserInfoModel?
          if (__userModel == null) {
            throw IllegalArgumentException("Argument \"userModel\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(EditUserInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userModel\" is missing and does not have an android:defaultValue")
      }
      return EditUserInfoFragmentArgs(__userModel)
    }
  }
}
