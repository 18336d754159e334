/*
 * Reducer step that records a navigation request for the given category by wrapping the model in a
 * new DisposableValue; copy leaves the list, loader and error fields untouched.
 */
package com.lorveza.linduu.presentation.main.profile.interesetsCategories.actions

import com.lorveza.linduu.domain.models.entities.user.InterestsCategoriesModel
import com.lorveza.linduu.presentation.main.profile.interesetsCategories.InterestsCategoryViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToInterestsScreenAction(
    private val model: InterestsCategoriesModel
) : ViewStateAction<InterestsCategoryViewState> {

    override fun newState(oldState: InterestsCategoryViewState): InterestsCategoryViewState {
        return oldState.copy(goToInterestsScreen = DisposableValue(model))
    }
}
