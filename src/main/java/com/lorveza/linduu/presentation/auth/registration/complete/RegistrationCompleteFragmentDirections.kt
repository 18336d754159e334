/*
 * Supplies the argument-free navigation action leading from the registration-complete screen back
 * to the welcome screen.
 */
package com.lorveza.linduu.presentation.auth.registration.complete

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorveza.linduu.R

class RegistrationCompleteFragmentDirections private constructor() {
  companion object {
    fun actionBackToWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_back_to_welcome_fragment)
  }
}
