/*
 * Reducer step that puts the given Throwable into the showError field inside a new
 * DisposableValue, while copy keeps every other field of the old state.
 */
package com.lorveza.linduu.presentation.main.profile.interesetsCategories.actions

import com.lorveza.linduu.presentation.main.profile.interesetsCategories.InterestsCategoryViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(private val throwable: Throwable) :
    ViewStateAction<InterestsCategoryViewState> {

    override fun newState(oldState: InterestsCategoryViewState): InterestsCategoryViewState {
        return oldState.copy(showError = DisposableValue(throwable))
    }
}
