/*
 * Loads all interest categories once, when the view model is created, and turns the outcome into
 * view-state actions. The stream first emits a loader action, then either a draw action carrying
 * the data or an error action. Every action goes through dispatchAction to build the state the
 * fragment reflects. Taps from the fragment come back through interestsScreenRequested as a
 * navigation action.
 */
package com.lorveza.linduu.presentation.main.profile.interesetsCategories

import com.lorveza.linduu.domain.models.entities.user.InterestsCategoriesModel
import com.lorveza.linduu.domain.useCases.GetAllInterestsCategoriesUseCase
import com.lorveza.linduu.presentation.main.profile.interesetsCategories.actions.DrawAllInterestsCategoriesDataAction
import com.lorveza.linduu.presentation.main.profile.interesetsCategories.actions.GoToInterestsScreenAction
import com.lorveza.linduu.presentation.main.profile.interesetsCategories.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.profile.interesetsCategories.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class InterestsCategoryViewModel(getAllInterestsCategoriesUseCase: GetAllInterestsCategoriesUseCase)
    : BaseViewModel<InterestsCategoryViewState>() {

    /**
     * Loading starts in init, so it runs once per view model instance, not each time the
     * fragment's view is rebuilt.
     */
    init {
        registerDisposables(
            getAllInterestsCategoriesUseCase.start()
                .map<ViewStateAction<InterestsCategoryViewState>>{ DrawAllInterestsCategoriesDataAction(it) }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    override fun getInitialState(): InterestsCategoryViewState = InterestsCategoryViewState()

    fun interestsScreenRequested(model: InterestsCategoriesModel) {
        dispatchAction(GoToInterestsScreenAction(model))
    }
}
