/*
 * Turns a menu tap into a state update that carries the chosen type number.
 */
package com.lorveza.linduu.presentation.main.staticTextWithMenu

import com.lorveza.linduu.presentation.main.staticTextWithMenu.actions.GoToTermsAndConditionsScreenAction
import com.bravodex.mvvm.viewModels.BaseViewModel

class StaticTextWithMenuViewModel : BaseViewModel<StaticTextWithMenuViewState>(){
    override fun getInitialState(): StaticTextWithMenuViewState {
        return StaticTextWithMenuViewState()
    }

    /**
     * The fragment's reflectState picks up the type and starts navigation.
     */
    fun termsAndConditionsRequested(type: Int) {
        dispatchAction(GoToTermsAndConditionsScreenAction(type))
    }
}
