/*
 * Returns a copy of the old LanguageViewState in which only the language field changes, set to a
 * DisposableValue wrapping the constructor's lang.
 */
package com.lorveza.linduu.presentation.auth.language.actions

import com.lorveza.linduu.presentation.auth.language.LanguageViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ChangeAppLanguageAction(private val lang: String) : ViewStateAction<LanguageViewState> {
    override fun newState(oldState: LanguageViewState): LanguageViewState {
        return oldState.copy(language = DisposableValue(lang))
    }
}
