/*
 * Carries the integer "type" page selector between navigation and the terms fragment through a
 * Bundle under the key "type", which toBundle writes and fromBundle reads.
 */
package com.lorveza.linduu.presentation.main.termsAndConditionsWithMenu

import android.os.Bundle
import androidx.navigation.NavArgs

data class TermsAndConditionsWithMenuFragmentArgs(
        val type: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsAndConditionsWithMenuFragmentArgs {
            bundle.setClassLoader(TermsAndConditionsWithMenuFragmentArgs::class.java.classLoader)
            val __type : Int
            // getInt would return 0 for a missing key and silently pick type 0, so an absent key
            // is rejected instead.
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return TermsAndConditionsWithMenuFragmentArgs(__type)
        }
    }
}
