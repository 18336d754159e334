/*
 * Puts an error into the splash state: newState copies the old state with showError wrapping the
 * throwable passed in, and keeps the other fields.
 */
package com.lorveza.linduu.presentation.auth.splash.actions

import com.lorveza.linduu.presentation.auth.splash.SplashViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) : ViewStateAction<SplashViewState> {
    override fun newState(oldState: SplashViewState): SplashViewState {
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
