/*
 * Reducer that records the switch's new checked value in the screen state.
 */
package com.lorveza.linduu.presentation.main.shake.actions

import com.lorveza.linduu.presentation.main.shake.ShakeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val isChecked:Boolean) :
    ViewStateAction<ShakeViewState> {

    /**
     * Each toggle wraps its value in a new DisposableValue and keeps the other fields.
     */
    override fun newState(oldState: ShakeViewState): ShakeViewState {
        return oldState.copy(drawData = DisposableValue(isChecked))
    }
}
