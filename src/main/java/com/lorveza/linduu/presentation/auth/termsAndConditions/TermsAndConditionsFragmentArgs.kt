/*
 * Holds the one required integer navigation argument, type, written to and read from a Bundle
 * under the key "type".
 */
package com.lorveza.linduu.presentation.auth.termsAndConditions

import android.os.Bundle
import androidx.navigation.NavArgs

data class TermsAndConditionsFragmentArgs(
  val type: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TermsAndConditionsFragmentArgs {
      bundle.classLoader = TermsAndConditionsFragmentArgs::class.java.classLoader
      val __type : Int
      // The key is checked first because Bundle.getInt returns 0 for a missing key, which would
      // silently select the conditions page.
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return TermsAndConditionsFragmentArgs(__type)
    }
  }
}
