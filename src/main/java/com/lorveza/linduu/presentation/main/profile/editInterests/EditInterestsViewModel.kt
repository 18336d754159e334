/*
 * Drives the edit-interests screen by turning use case results into view state actions, which
 * dispatchAction passes to the base view model. Every stream maps its success value to a draw
 * action and replaces a failure with ShowErrorAction. Each stream then goes through async() and is
 * passed to registerDisposables. Adding or removing interests chains a new current-user fetch, so
 * the user data is redrawn after each change. The category, add and remove streams emit
 * ShowLoaderAction first, but the initial user fetch does not.
 */
package com.lorveza.linduu.presentation.main.profile.editInterests

import com.lorveza.linduu.domain.models.dataModels.AddInterestsDataModel
import com.lorveza.linduu.domain.models.dataModels.GetInterestsForCategoryDataModel
import com.lorveza.linduu.domain.models.dataModels.RemoveInterestsDataModel
import com.lorveza.linduu.domain.useCases.AddInterestsUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetInterestsForCategoriesUseCase
import com.lorveza.linduu.domain.useCases.RemoveInterestsUseCase
import com.lorveza.linduu.presentation.main.profile.editInterests.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.profile.editInterests.actions.DrawUserDataAction
import com.lorveza.linduu.presentation.main.profile.editInterests.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.profile.editInterests.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class EditInterestsViewModel(
    private val getInterestsForCategoriesUseCase: GetInterestsForCategoriesUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val addInterestsUseCase: AddInterestsUseCase,
    private val removeInterestsUseCase: RemoveInterestsUseCase
) : BaseViewModel<EditInterestsViewState>() {

    override fun getInitialState(): EditInterestsViewState = EditInterestsViewState()

    /**
     * The current user is fetched as soon as the view model is built, and this is the only stream
     * with no loader action in front of it.
     */
    init {
        registerDisposables(
            getCurrentUserUseCase.start()
                .map<ViewStateAction<EditInterestsViewState>> { DrawUserDataAction(it) }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(this::dispatchAction)
        )
    }

    /**
     * Each call starts its own stream. It emits the loader action first, then the category's
     * interests as DrawDataAction, or a single ShowErrorAction if the use case fails.
     */
    fun getInterestsForCategories(category: String) {
        registerDisposables(
            getInterestsForCategoriesUseCase
                .start(
                    GetInterestsForCategoryDataModel(category = category)
                )
                .map<ViewStateAction<EditInterestsViewState>> { DrawDataAction(it) }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction)
        )
    }

    fun addInterests(addInterestsDataModel: AddInterestsDataModel) {
        registerDisposables(
            addInterestsUseCase
                .start(addInterestsDataModel)
                .flatMap {
                    // The add result itself is ignored. Each value it emits triggers a new user
                    // fetch, so the redrawn user data includes the added interests.
                    getCurrentUserUseCase.start().map<ViewStateAction<EditInterestsViewState>> { user -> DrawUserDataAction(user) }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction)
        )
    }

    /**
     * Works like addInterests but uses the remove use case. It emits the loader, then the
     * refetched user or one error.
     */
    fun removeInterests(removeInterestsDataModel: RemoveInterestsDataModel) {
        registerDisposables(
            removeInterestsUseCase
                .start(removeInterestsDataModel)
                .flatMap {
                    getCurrentUserUseCase.start().map<ViewStateAction<EditInterestsViewState>> { user -> DrawUserDataAction(user) }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction)
        )
    }
}
