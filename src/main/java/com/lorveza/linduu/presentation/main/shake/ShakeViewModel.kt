/*
 * Turns switch toggles into state updates by dispatching an action that records the new checked
 * value.
 */
package com.lorveza.linduu.presentation.main.shake

import com.lorveza.linduu.presentation.main.shake.actions.DrawDataAction
import com.bravodex.mvvm.viewModels.BaseViewModel

class ShakeViewModel : BaseViewModel<ShakeViewState>(){
    override fun getInitialState(): ShakeViewState {
        return ShakeViewState()
    }

    /**
     * The fragment persists the resulting state value.
     */
    fun switcherRequested(switcherState:Boolean) {
        dispatchAction(DrawDataAction(switcherState))
    }
}
