/*
 * Records an error for the slide menu: newState copies the old state with showError wrapping the
 * given throwable, keeping every other field as before.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(
    private val throwable: Throwable
) : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState.copy(
        showError = DisposableValue(throwable)
    )

}
