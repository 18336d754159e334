/*
 * Turns one change-password request into a sequence of view-state actions that the base view model
 * dispatches to the screen.
 */
package com.lorveza.linduu.presentation.main.changePassword

import com.lorveza.linduu.domain.models.dataModels.ChangePasswordDataModel
import com.lorveza.linduu.domain.useCases.ChangePasswordUseCase
import com.lorveza.linduu.presentation.main.changePassword.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.changePassword.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.changePassword.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class ChangePasswordViewModel(private val changePasswordUseCase: ChangePasswordUseCase): BaseViewModel<ChangePasswordViewState>() {

    override fun getInitialState(): ChangePasswordViewState = ChangePasswordViewState()

    fun changePassword(changePasswordDataModel: ChangePasswordDataModel) {
        // The stream first emits ShowLoaderAction, then DrawDataAction with the response. If the
        // use case fails, onErrorReturn turns the throwable into a final ShowErrorAction, so the
        // subscriber never gets an error. The subscription is handed to registerDisposables.
        registerDisposables(
            changePasswordUseCase.start(changePasswordDataModel)
                .map<ViewStateAction<ChangePasswordViewState>> { DrawDataAction(it) }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe {  dispatchAction(it) }
        )
    }
}
