/*
 * Carries the interest category passed to EditInterestsFragment through a navigation Bundle under
 * the key "interestsCategoriesModel". toBundle writes it as Parcelable or Serializable depending
 * on which interface the model class implements, and fromBundle reads it back, so both must use
 * the same key.
 */
package com.lorveza.linduu.presentation.main.profile.editInterests

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.lorveza.linduu.domain.models.entities.user.InterestsCategoriesModel

import java.io.Serializable

data class EditInterestsFragmentArgs(

    val interestsCategoriesModel: InterestsCategoriesModel

) : NavArgs {

    fun toBundle(): Bundle {

        val result = Bundle()

        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(InterestsCategoriesModel::class.java)) {
            result.putParcelable("interestsCategoriesModel", this.interestsCategoriesModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InterestsCategoriesModel::class.java)) {
            result.putSerializable("interestsCategoriesModel", this.interestsCategoriesModel as Serializable)
        } else {
            throw UnsupportedOperationException(InterestsCategoriesModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditInterestsFragmentArgs {
            // Sets the class loader so the model can be unparcelled with the app's classes.
            bundle.classLoader = EditInterestsFragmentArgs::class.java.classLoader

            // A missing key and a stored null both raise IllegalArgumentException, since the
            // argument is required and non-null.
            if (!bundle.containsKey("interestsCategoriesModel")) {
                throw IllegalArgumentException("Required argument \"interestsCategoriesModel\" is missing and does not have an android:defaultValue")
            } else {

                // Reading uses the untyped get, so the same cast serves either storage form.
                if (Parcelable::class.java.isAssignableFrom(InterestsCategoriesModel::class.java) || Serializable::class.java.isAssignableFrom(InterestsCategoriesModel::class.java)) {
                    return EditInterestsFragmentArgs(
                        bundle["interestsCategoriesModel"] as InterestsCategoriesModel?
                            ?: throw IllegalArgumentException("Argument \"interestsCategoriesModel\" is marked as non-null but was passed a null value.")
                    )
                } else {
                    throw UnsupportedOperationException(InterestsCategoriesModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        }
    }
}
