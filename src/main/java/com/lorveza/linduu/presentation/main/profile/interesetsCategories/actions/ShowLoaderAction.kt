/*
 * Reducer step with no input that sets showLoader to a new DisposableValue holding true, leaving
 * the list, error and navigation fields unchanged.
 */
package com.lorveza.linduu.presentation.main.profile.interesetsCategories.actions

import com.lorveza.linduu.presentation.main.profile.interesetsCategories.InterestsCategoryViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowLoaderAction : ViewStateAction<InterestsCategoryViewState> {

    override fun newState(oldState: InterestsCategoryViewState): InterestsCategoryViewState {
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
