/*
 * Builds the navigation directions from the static-text screen to terms and conditions, carrying
 * the chosen type as an int in a Bundle under the key "type".
 */
package com.lorveza.linduu.presentation.auth.staticText

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorveza.linduu.R

class StaticTextFragmentDirections private constructor() {
  companion object {
    fun actionStaticTextFragment2ToTermsAndConditionsFragment2(type: Int): NavDirections =
        ActionStaticTextFragment2ToTermsAndConditionsFragment2(type)
  }

  /**
   * Because this is a data class, two directions with the same type compare equal.
   */
  private data class ActionStaticTextFragment2ToTermsAndConditionsFragment2(
    public val type: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_staticTextFragment2_to_termsAndConditionsFragment2

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("type", this.type)
      return result
    }
  }
}
