/*
 * Copies the static-text view state, putting the given type into goToTermsAndConditionsScreen
 * wrapped in a DisposableValue and leaving the other fields unchanged.
 */
package com.lorveza.linduu.presentation.auth.staticText.actions

import com.lorveza.linduu.presentation.auth.staticText.StaticTextViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToTermsAndConditionsScreenAction(private val type:Int) : ViewStateAction<StaticTextViewState> {

    override fun newState(oldState: StaticTextViewState): StaticTextViewState =
        oldState.copy(goToTermsAndConditionsScreen = DisposableValue(type))
}
