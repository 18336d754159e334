/*
 * Holds the welcome screen's state as four optional navigation flags, each null until an action
 * sets it.
 */
package com.lorveza.linduu.presentation.auth.welcome

import com.bravodex.mvvm.models.DisposableValue

data class WelcomeViewState(
    val goToLoginScreen: DisposableValue<Boolean>? = null,
    val goToLanguageScreen: DisposableValue<Boolean>? = null,
    val goToStaticTextScreen: DisposableValue<Boolean>? = null,
    val goToRegistrationScreen: DisposableValue<Boolean>? = null,
)
