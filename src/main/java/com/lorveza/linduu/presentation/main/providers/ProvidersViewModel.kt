/*
 * Loads the provider list as soon as the view model is created and turns each outcome into a state
 * action for the fragment. The use case stream starts with a loader action, each emitted list
 * becomes a DrawDataAction, and an error is replaced by one ShowErrorAction, so the stream
 * completes instead of failing. The public methods, called from row clicks, only dispatch
 * navigation actions.
 */
package com.lorveza.linduu.presentation.main.providers

import com.lorveza.linduu.domain.models.entities.user.ProvidersModel
import com.lorveza.linduu.domain.useCases.GetProvidersUseCase
import com.lorveza.linduu.presentation.main.providers.actions.GoToOffersScreenAction
import com.lorveza.linduu.presentation.main.providers.actions.GoToRedeemCodeScreenAction
import com.lorveza.linduu.presentation.main.providers.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel
import com.lorveza.linduu.presentation.main.providers.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.providers.actions.ShowErrorAction

class ProvidersViewModel(getProvidersUseCase: GetProvidersUseCase) :
    BaseViewModel<ProvidersViewState>() {
    override fun getInitialState(): ProvidersViewState =
        ProvidersViewState()

    init {
        registerDisposables(
            getProvidersUseCase.start()
                .map<ViewStateAction<ProvidersViewState>> { DrawDataAction(it) }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    fun offersRequested(model: ProvidersModel) {
        dispatchAction(GoToOffersScreenAction(model))
    }

    fun redeemCodeRequested() {
        dispatchAction(GoToRedeemCodeScreenAction())
    }
}
