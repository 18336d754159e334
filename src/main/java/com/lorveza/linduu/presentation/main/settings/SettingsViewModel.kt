/*
 * Turns each settings menu request into a new action object handed to dispatchAction of the base
 * view model, starting from a default SettingsViewState. SettingsFragment calls these from its
 * list click hook and navigates when reflectState sees a navigation field holding a value.
 */
package com.lorveza.linduu.presentation.main.settings

import com.lorveza.linduu.presentation.main.settings.actions.GoToBlockedProfilesScreenAction
import com.lorveza.linduu.presentation.main.settings.actions.GoToMyAccountScreenAction
import com.lorveza.linduu.presentation.main.settings.actions.GoToNotificationsScreenAction
import com.lorveza.linduu.presentation.main.settings.actions.GoToProvidersScreenAction
import com.lorveza.linduu.presentation.main.settings.actions.GoToShakeScreenAction
import com.lorveza.linduu.presentation.main.settings.actions.GoToStaticTextScreenAction
import com.lorveza.linduu.presentation.main.settings.actions.GoToTermsAndConditionsScreenAction
import com.bravodex.mvvm.viewModels.BaseViewModel

class SettingsViewModel : BaseViewModel<SettingsViewState>() {

    override fun getInitialState() = SettingsViewState()

    fun notificationRequested() {
        dispatchAction(GoToNotificationsScreenAction())
    }

    fun providersRequested() {
        dispatchAction(GoToProvidersScreenAction())
    }

    fun staticTextRequested() {
        dispatchAction(GoToStaticTextScreenAction())
    }

    /**
     * The only request that carries data. type is forwarded unchanged, and the fragment later
     * passes it as the terms screen's argument.
     */
    fun termsAndConditionsRequested(type: Int) {
        dispatchAction(GoToTermsAndConditionsScreenAction(type = type))
    }

    fun myAccountRequested() {
        dispatchAction(GoToMyAccountScreenAction())
    }

    fun shakeRequested() {
        dispatchAction(GoToShakeScreenAction())
    }

    fun blockedUserRequested() {
        dispatchAction(GoToBlockedProfilesScreenAction())
    }
}
