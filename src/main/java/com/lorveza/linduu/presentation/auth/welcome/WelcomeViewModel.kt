/*
 * Turns welcome-screen events into state changes: each public method dispatches one navigation
 * action, and WelcomeFragment.reflectState navigates when it finds the corresponding request field
 * set in WelcomeViewState.
 */
package com.lorveza.linduu.presentation.auth.welcome

import com.lorveza.linduu.presentation.auth.welcome.actions.GoToLanguageScreenAction
import com.lorveza.linduu.presentation.auth.welcome.actions.GoToLoginScreenAction
import com.lorveza.linduu.presentation.auth.welcome.actions.GoToRegistrationScreenAction
import com.lorveza.linduu.presentation.auth.welcome.actions.GoToStaticTextScreenAction
import com.bravodex.mvvm.viewModels.BaseViewModel

class WelcomeViewModel : BaseViewModel<WelcomeViewState>() {
    override fun getInitialState(): WelcomeViewState = WelcomeViewState()

    fun onRegistrationButtonClicked(){
        dispatchAction(GoToRegistrationScreenAction())
    }

    fun onLoginButtonClicked(){
        dispatchAction(GoToLoginScreenAction())
    }

    fun languageScreenRequested(){
        dispatchAction(GoToLanguageScreenAction())
    }

    fun staticTextScreenRequested(){
        dispatchAction(GoToStaticTextScreenAction())
    }

}
