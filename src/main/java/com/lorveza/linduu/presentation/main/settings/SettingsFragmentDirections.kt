/*
 * Builds the navigation request from settings to the terms screen, carrying one Int argument. The
 * companion factory hides the private data class, and getArguments stores the value under the
 * "type" key, which the destination must read with the same name.
 */
package com.lorveza.linduu.presentation.main.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorveza.linduu.R

class SettingsFragmentDirections private constructor() {
    private data class ActionSettingsFragmentToTermsAndConditionsFragment(
        val type: Int
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("type", this.type)
            return result
        }

        override fun getActionId(): Int {
            return R.id.action_settingsFragment_to_termsAndConditionsFragment
        }
    }

    companion object {
        fun actionSettingsFragmentToTermsAndConditionsFragment(type: Int): NavDirections {
            return ActionSettingsFragmentToTermsAndConditionsFragment(type)
        }
    }
}
