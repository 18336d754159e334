/*
 * Supplies the visits screen's state, starting from the single VisitViewState object.
 */
package com.lorveza.linduu.presentation.main.visits

import com.bravodex.mvvm.viewModels.BaseViewModel

class VisitViewModel : BaseViewModel<VisitViewState>(){
    override fun getInitialState(): VisitViewState {
        return VisitViewState
    }
}
