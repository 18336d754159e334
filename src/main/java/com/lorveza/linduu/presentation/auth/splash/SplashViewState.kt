/*
 * Splash screen state holding an error, two navigation flags and the progress step, each nullable
 * and null by default.
 */
package com.lorveza.linduu.presentation.auth.splash

import com.bravodex.mvvm.models.DisposableValue

data class SplashViewState(
    val showError: DisposableValue<Throwable>? = null,
    val goToWelcomeScreen: DisposableValue<Boolean>? = null,
    val goToMainScreen: DisposableValue<Boolean>? = null,
    val progress: DisposableValue<Int>? = null
)
