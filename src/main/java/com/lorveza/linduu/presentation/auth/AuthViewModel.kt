/*
 * Supplies the stateless AuthViewState object as the auth screen's initial state.
 */
package com.lorveza.linduu.presentation.auth

import com.bravodex.mvvm.viewModels.BaseViewModel

class AuthViewModel : BaseViewModel<AuthViewState>() {

    override fun getInitialState(): AuthViewState {
        return AuthViewState
    }
}
