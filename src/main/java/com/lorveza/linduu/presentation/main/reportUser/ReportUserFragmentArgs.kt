/*
 * Carries the single reportUserModel navigation argument in and out of a Bundle under the key
 * "reportUserModel". toBundle stores it as Parcelable or Serializable, depending on which one the
 * model class implements. fromBundle reads it back and throws instead of returning when the
 * argument is missing, null or of an unsupported type.
 */
package com.lorveza.linduu.presentation.main.reportUser

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.lorveza.linduu.domain.models.entities.user.ReportUserModel

import java.io.Serializable

data class ReportUserFragmentArgs(
    val reportUserModel: ReportUserModel
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // The check runs on the class at runtime, and Parcelable wins when the model implements
        // both.
        if (Parcelable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
            __outBundle.putParcelable("reportUserModel", this.reportUserModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
            __outBundle.putSerializable("reportUserModel", this.reportUserModel as Serializable)
        } else {
            throw UnsupportedOperationException(ReportUserModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportUserFragmentArgs {
            // Setting the class loader lets the bundle rebuild the app's own model class when the
            // value is read.
            bundle.classLoader = ReportUserFragmentArgs::class.java.classLoader
            val __reportUserModel : ReportUserModel?
            if (bundle.containsKey("reportUserModel")) {
                if (Parcelable::class.java.isAssignableFrom(ReportUserModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
                    __reportUserModel = bundle.get("reportUserModel") as ReportUserModel?
                } else {
                    throw UnsupportedOperationException(ReportUserModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns null for a stored null, which the non-null property cannot
                // accept.
                if (__reportUserModel == null) {
                    throw IllegalArgumentException("Argument \"reportUserModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reportUserModel\" is missing and does not have an android:defaultValue")
            }
            return ReportUserFragmentArgs(__reportUserModel)
        }
    }
}
