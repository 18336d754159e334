/*
 * Starts from an empty StaticTextViewState. Each request is turned into a
 * GoToTermsAndConditionsScreenAction with the same type, and the fragment reacts to the resulting
 * state by navigating.
 */
package com.lorveza.linduu.presentation.auth.staticText

import com.lorveza.linduu.presentation.auth.staticText.actions.GoToTermsAndConditionsScreenAction
import com.bravodex.mvvm.viewModels.BaseViewModel

class StaticTextViewModel: BaseViewModel<StaticTextViewState>(){
    override fun getInitialState(): StaticTextViewState = StaticTextViewState()

    fun termsAndConditionsRequested(type: Int) {
        dispatchAction(GoToTermsAndConditionsScreenAction(type))
    }
}
