/*
 * Navigation directions from the splash fragment; its one factory builds an argument-free,
 * action-only direction to the welcome fragment.
 */
package com.lorveza.linduu.presentation.auth.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lorveza.linduu.R

public class SplashFragmentDirections private constructor() {
    public companion object {
        public fun actionSplashFragmentToWelcomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_welcomeFragment)
    }
}
