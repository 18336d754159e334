/*
 * Returns a copy of the old LanguageViewState in which only drawData changes, set to a
 * DisposableValue holding true.
 */
package com.lorveza.linduu.presentation.auth.language.actions

import com.lorveza.linduu.presentation.auth.language.LanguageViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction : ViewStateAction<LanguageViewState> {
    override fun newState(oldState: LanguageViewState): LanguageViewState {
        return oldState.copy(drawData = DisposableValue(true))
    }
}
