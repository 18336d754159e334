/*
 * Leaves the slide menu state as it is: newState returns the very same old state instance,
 * unchanged.
 */
package com.lorveza.linduu.presentation.main.menu.slide.actions

import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewState
import com.bravodex.mvvm.actions.ViewStateAction

class NothingAction : ViewStateAction<SlideMenuViewState> {

    override fun newState(oldState: SlideMenuViewState): SlideMenuViewState = oldState

}
