/*
 * Supplies the terms fragment's view model, whose state is always the single
 * TermsAndConditionsWithMenuViewState object.
 */
package com.lorveza.linduu.presentation.main.termsAndConditionsWithMenu

import com.bravodex.mvvm.viewModels.BaseViewModel

class TermsAndConditionsWithMenuViewModel :

    BaseViewModel<TermsAndConditionsWithMenuViewState>() {

    override fun getInitialState(): TermsAndConditionsWithMenuViewState {
        return TermsAndConditionsWithMenuViewState
    }
}
