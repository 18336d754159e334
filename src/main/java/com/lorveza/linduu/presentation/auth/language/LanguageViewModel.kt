/*
 * Asks for the language list on creation and turns each selection into a language-change action
 * carrying the chosen code.
 */
package com.lorveza.linduu.presentation.auth.language

import com.lorveza.linduu.presentation.auth.language.actions.ChangeAppLanguageAction
import com.lorveza.linduu.presentation.auth.language.actions.DrawDataAction
import com.bravodex.mvvm.viewModels.BaseViewModel

class LanguageViewModel : BaseViewModel<LanguageViewState>() {
    init {
        // Dispatched during construction, before any user input can arrive.
        dispatchAction(DrawDataAction())
    }

    override fun getInitialState(): LanguageViewState {
        return LanguageViewState()
    }


    fun onLanguageSelectRequested(language: String) {
        dispatchAction(ChangeAppLanguageAction(language))
    }
}
