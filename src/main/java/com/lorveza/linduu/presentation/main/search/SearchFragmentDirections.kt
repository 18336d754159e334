/*
 * Builds the navigation action from the search screen to the user profile screen, with the chosen
 * user stored under the "userDataModel" key. Callers get it through the companion factory. The
 * private data class gives the action id and builds the argument Bundle when navigation asks for
 * it.
 */
package com.lorveza.linduu.presentation.main.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import java.io.Serializable

class SearchFragmentDirections private constructor() {
    private data class ActionSearchScreenToUserProfileFragment(
        val userDataModel: UserDataModel,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_searchScreen_to_userProfileFragment

            @Suppress("CAST_NEVER_SUCCEEDS")
            override fun getArguments(): Bundle {
                val result = Bundle()
                // Unlike SearchFragmentArgs.toBundle, this throws when the type implements neither
                // interface, so the user argument is never silently dropped.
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
    }

    companion object {
        /**
         * Returns the NavDirections interface type, which keeps the implementing class private.
         */
        fun actionSearchScreenToUserProfileFragment(userDataModel: UserDataModel): NavDirections =
                ActionSearchScreenToUserProfileFragment(userDataModel)
    }
}
