/*
 * Supplies the stateless view-state object as its initial state and dispatches no actions.
 */
package com.lorveza.linduu.presentation.auth.termsAndConditions

import com.bravodex.mvvm.viewModels.BaseViewModel

class TermsAndConditionsViewModel : BaseViewModel<TermsAndConditionsViewState>() {
    override fun getInitialState(): TermsAndConditionsViewState = TermsAndConditionsViewState


}
