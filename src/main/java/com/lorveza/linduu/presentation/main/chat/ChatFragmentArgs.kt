/*
 * Carries the chat screen's single UserDataModel argument into and out of an Android Bundle under
 * the key "userDataModel". toBundle chooses putParcelable or putSerializable by checking at
 * runtime which interface UserDataModel implements, and fromBundle reads the same key back, so the
 * two must keep that key in step. A missing key, a null value or a type with neither interface
 * throws instead of giving a default.
 */
package com.lorveza.linduu.presentation.main.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import java.io.Serializable

data class ChatFragmentArgs(
    val userDataModel: UserDataModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java)) {
            result.putParcelable("userDataModel", this.userDataModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDataModel::class.java)) {
            result.putSerializable("userDataModel", this.userDataModel as Serializable)
        } else {
            throw UnsupportedOperationException(UserDataModel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            var userDataModel: UserDataModel?
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            if (bundle.containsKey("userDataModel")) {
                if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java) || Serializable::class.java.isAssignableFrom(
                        UserDataModel::class.java
                    )
                ) {
                    // bundle.get returns whatever form was stored, so this one cast covers both
                    // Parcelable and Serializable storage.
                    userDataModel = bundle.get("userDataModel") as UserDataModel?
                    if (userDataModel == null) {
                        throw IllegalArgumentException("Argument \"userDataModel\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UserDataModel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no fallback, so a Bundle without the key cannot produce
                // ChatFragmentArgs.
                throw IllegalArgumentException("Required argument \"userDataModel\" is missing and does not have an android:defaultValue")
            }
            return ChatFragmentArgs(userDataModel)
        }
    }
}
