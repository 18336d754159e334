/*
 * Reducer step that stores the given list of category models in drawAllInterestsCategoriesData,
 * replacing any earlier list, while copy keeps the loader, error and navigation fields as they
 * were.
 */
package com.lorveza.linduu.presentation.main.profile.interesetsCategories.actions

import com.lorveza.linduu.domain.models.entities.user.InterestsCategoriesModel
import com.lorveza.linduu.presentation.main.profile.interesetsCategories.InterestsCategoryViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawAllInterestsCategoriesDataAction(private val models: List<InterestsCategoriesModel>) :
    ViewStateAction<InterestsCategoryViewState> {

    override fun newState(oldState: InterestsCategoryViewState): InterestsCategoryViewState {
        return oldState.copy(drawAllInterestsCategoriesData = models)
    }
}
