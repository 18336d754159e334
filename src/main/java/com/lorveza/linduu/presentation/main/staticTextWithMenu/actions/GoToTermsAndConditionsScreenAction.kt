/*
 * Wraps a page type number in a DisposableValue and puts it as the first constructor argument of a
 * copy of StaticTextWithMenuViewState.
 */
package com.lorveza.linduu.presentation.main.staticTextWithMenu.actions

import com.lorveza.linduu.presentation.main.staticTextWithMenu.StaticTextWithMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToTermsAndConditionsScreenAction(private val type: Int) :

    ViewStateAction<StaticTextWithMenuViewState> {

    override fun newState(oldState: StaticTextWithMenuViewState): StaticTextWithMenuViewState {
        // The positional copy replaces only the first field, so every other state field keeps its
        // old value.
        return oldState.copy(DisposableValue(type))
    }
}
