/*
 * Builds the navigation request from this menu to the terms screen. It pairs the action's id with
 * a Bundle that holds the type under the key "type". Only the companion factory can create it,
 * since both the outer constructor and the data class are private.
 */
package com.lorveza.linduu.presentation.main.staticTextWithMenu

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorveza.linduu.R

class StaticTextWithMenuFragmentDirections private constructor() {
  private data class ActionStaticTextFragmentToTermsAndConditionsFragment(
    val type: Int
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_staticTextFragment_to_termsAndConditionsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("type", this.type)
      return result
    }
  }

  companion object {
    /**
     * Returns the request as NavDirections for findNavController().navigate.
     */
    fun actionStaticTextFragmentToTermsAndConditionsFragment(type: Int): NavDirections =
        ActionStaticTextFragmentToTermsAndConditionsFragment(type)
  }
}
