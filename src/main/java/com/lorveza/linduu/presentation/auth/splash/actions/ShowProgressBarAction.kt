/*
 * Sets splash progress: newState copies the old state with progress wrapping the integer given at
 * construction, unchanged and unchecked, and keeps the other fields.
 */
package com.lorveza.linduu.presentation.auth.splash.actions

import com.lorveza.linduu.presentation.auth.splash.SplashViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowProgressBarAction(private val progress: Int) : ViewStateAction<SplashViewState> {
    override fun newState(oldState: SplashViewState): SplashViewState {
        return oldState.copy(progress = DisposableValue(progress))
    }
}
