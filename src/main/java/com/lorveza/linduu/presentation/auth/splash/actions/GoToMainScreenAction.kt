/*
 * Splash state action: newState returns a copy of the old state with goToMainScreen set to
 * DisposableValue(true), keeping every other field unchanged.
 */
package com.lorveza.linduu.presentation.auth.splash.actions

import com.lorveza.linduu.presentation.auth.splash.SplashViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToMainScreenAction : ViewStateAction<SplashViewState> {
    override fun newState(oldState: SplashViewState): SplashViewState {
        return oldState.copy(goToMainScreen = DisposableValue(true))
    }
}
