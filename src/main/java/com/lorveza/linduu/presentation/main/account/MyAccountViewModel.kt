/*
 * Runs the account actions asked for by MyAccountFragment and publishes each outcome as a
 * view-state action. Each call starts a use case whose stream is registered as a disposable. Its
 * results are dispatched in order: a loader action first, then a success or error action.
 */
package com.lorveza.linduu.presentation.main.account

import com.lorveza.linduu.domain.useCases.DeleteAccountUseCase
import com.lorveza.linduu.domain.useCases.LogoutUseCase
import com.lorveza.linduu.presentation.main.account.actions.DeleteAccountAction
import com.lorveza.linduu.presentation.main.account.actions.GoToChangePasswordScreenAction
import com.lorveza.linduu.presentation.main.account.actions.LogoutAction
import com.lorveza.linduu.presentation.main.account.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.account.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class MyAccountViewModel(
        private val logoutUseCase: LogoutUseCase,
        private val deleteAccountUseCase: DeleteAccountUseCase
) : BaseViewModel<MyAccountViewState>(){

    override fun getInitialState() = MyAccountViewState()

    fun changePasswordRequested() {
        dispatchAction(GoToChangePasswordScreenAction())
    }

    /**
     * The type argument on map widens the stream so that ShowLoaderAction and ShowErrorAction can
     * share it with LogoutAction. onErrorReturn turns a failure into a final ShowErrorAction
     * instead of an error signal.
     */
    fun logout(){
        registerDisposables(
                logoutUseCase.start()
                        .map<ViewStateAction<MyAccountViewState>> { LogoutAction() }
                        .onErrorReturn(::ShowErrorAction)
                        .startWith(ShowLoaderAction())
                        .async()
                        .subscribe(::dispatchAction)
        )
    }

    /**
     * Built the same way as logout. Success dispatches DeleteAccountAction, which the fragment
     * shows as a confirmation dialog before it leaves the screen.
     */
    fun deleteAccount(){
        registerDisposables(
                deleteAccountUseCase.start()
                        .map<ViewStateAction<MyAccountViewState>> { DeleteAccountAction() }
                        .onErrorReturn(::ShowErrorAction)
                        .startWith(ShowLoaderAction())
                        .async()
                        .subscribe(::dispatchAction)
        )
    }
}
