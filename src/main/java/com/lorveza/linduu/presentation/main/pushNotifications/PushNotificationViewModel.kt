/*
 * Backs a push-notification settings screen: it reads the stored settings when created and turns
 * each row click into a save followed by a fresh read. Every result reaches the view through
 * dispatchAction as a ViewStateAction. That action is DrawDataAction with the settings list,
 * ShowErrorAction with the failure, or ShowLoaderAction, which is emitted before a click's save
 * begins. handleClickItem picks one of four private methods by row position. Each of those builds
 * the same chain around a different use case and passes its subscription to registerDisposables.
 */
package com.lorveza.linduu.presentation.main.pushNotifications

import com.lorveza.linduu.constants.PUSH_NOTIFICATION_SCREEN_ALL
import com.lorveza.linduu.constants.PUSH_NOTIFICATION_SCREEN_FRIEND_REQUEST
import com.lorveza.linduu.constants.PUSH_NOTIFICATION_SCREEN_GIFTS
import com.lorveza.linduu.constants.PUSH_NOTIFICATION_SCREEN_POKES
import com.lorveza.linduu.constants.PUSH_NOTIFICATION_SCREEN_VISITORS
import com.lorveza.linduu.constants.SETTING_PUSH_FRIEND_REQUESTS
import com.lorveza.linduu.constants.SETTING_PUSH_GIFTS
import com.lorveza.linduu.constants.SETTING_PUSH_POKES
import com.lorveza.linduu.constants.SETTING_PUSH_SYSTEM_MESSAGES
import com.lorveza.linduu.constants.SETTING_PUSH_VISITORS
import com.lorveza.linduu.domain.models.dataModels.DisableOptionDataModel
import com.lorveza.linduu.domain.models.dataModels.EnableOptionDataModel
import com.lorveza.linduu.domain.models.dataModels.EnableOrDisableAllPushOptionsDataModel
import com.lorveza.linduu.domain.useCases.DisableAllPushOptionsAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.DisableOptionAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.EnableAllPushOptionsAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.EnableOptionAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.GetSettingsUseCase
import com.lorveza.linduu.presentation.main.pushNotifications.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.pushNotifications.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.pushNotifications.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

/**
 * Five use cases are injected. getSettingsUseCase is shared by the first load and by every reload
 * after a save, so each DrawDataAction carries what that use case returns rather than a value
 * toggled locally.
 */
class PushNotificationViewModel(private val getSettingsUseCase: GetSettingsUseCase,
                                private val enableAllPushOptionsAndSaveSettingsUseCase:
                                EnableAllPushOptionsAndSaveSettingsUseCase,
                                private val disableAllPushOptionsAndSaveSettingsUseCase:
                                DisableAllPushOptionsAndSaveSettingsUseCase,
                                private val enableOptionAndSaveSettingsUseCase:
                                EnableOptionAndSaveSettingsUseCase,
                                private val disableOptionAndSaveSettingsUseCase:
                                DisableOptionAndSaveSettingsUseCase) : BaseViewModel<PushNotificationViewState>() {

    init {
        // The first load has no startWith, so no loader is dispatched before the list arrives. A
        // failed read still becomes ShowErrorAction, as on the click paths.
        registerDisposables(getSettingsUseCase.start()
                .map { DrawDataAction(it.list) as ViewStateAction<PushNotificationViewState> }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(this::dispatchAction))
    }

    override fun getInitialState(): PushNotificationViewState =
            PushNotificationViewState()

    // Position 0 toggles all options; other positions map to a single option code.
    fun handleClickItem(position:Int, isChecked: Boolean) {
        // A false isChecked enables the option and a true one disables it, so the call inverts the
        // flag it is given. Any position that matches none of the named constants falls to else
        // and toggles SETTING_PUSH_SYSTEM_MESSAGES, not only the system-messages row.
        when(position) {
            // For example, a click on the all row with isChecked true runs disableAllPushOptions,
            // which saves and then redraws every row from the reloaded list.
            PUSH_NOTIFICATION_SCREEN_ALL -> if(!isChecked) enableAllPushOptions() else disableAllPushOptions()
            PUSH_NOTIFICATION_SCREEN_VISITORS ->  if(!isChecked) enableOption(SETTING_PUSH_VISITORS) else disableOption(SETTING_PUSH_VISITORS)
            PUSH_NOTIFICATION_SCREEN_GIFTS -> if(!isChecked) enableOption(SETTING_PUSH_GIFTS) else disableOption(SETTING_PUSH_GIFTS)
            PUSH_NOTIFICATION_SCREEN_POKES ->  if(!isChecked) enableOption(SETTING_PUSH_POKES) else disableOption(SETTING_PUSH_POKES)
            PUSH_NOTIFICATION_SCREEN_FRIEND_REQUEST ->  if(!isChecked) enableOption(SETTING_PUSH_FRIEND_REQUESTS) else disableOption(SETTING_PUSH_FRIEND_REQUESTS)
            else -> if(!isChecked) enableOption(SETTING_PUSH_SYSTEM_MESSAGES) else disableOption(SETTING_PUSH_SYSTEM_MESSAGES)
        }
    }

    /**
     * ShowLoaderAction is emitted first. After the save, settings are read again so the list is
     * redrawn from stored state, not from the click. onErrorReturn sits after map, so a failure in
     * either the save or the reload becomes a ShowErrorAction and ends the stream. This matters
     * because subscribe has no error handler. The cast gives map the common ViewStateAction type
     * that onErrorReturn and startWith need.
     */
    private fun enableOption(option:Int) {
        // Each click starts its own subscription, and nothing here cancels an earlier one. Two
        // quick clicks therefore run two save-and-reload chains, and their actions reach
        // dispatchAction as each chain emits.
        registerDisposables(
            enableOptionAndSaveSettingsUseCase
                .start(EnableOptionDataModel(option))
                .flatMap {getSettingsUseCase.start()}
                .map { DrawDataAction(it.list) as ViewStateAction<PushNotificationViewState> }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction)
        )
    }

    /**
     * This is the same chain as enableOption, differing only in the use case and data model. A
     * change to loader or error handling there must also be made here and in the two all-options
     * methods.
     */
    private fun disableOption(option:Int) {
        registerDisposables(
            disableOptionAndSaveSettingsUseCase
                .start(DisableOptionDataModel(option))
                .flatMap {getSettingsUseCase.start()}
                .map { DrawDataAction(it.list) as ViewStateAction<PushNotificationViewState> }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction)
        )
    }

    private fun enableAllPushOptions() {
        // EnableOrDisableAllPushOptionsDataModel is passed by name without a constructor call, and
        // disableAllPushOptions passes the same value. The direction of the change is decided only
        // by which use case is called.
        registerDisposables(enableAllPushOptionsAndSaveSettingsUseCase
                .start(EnableOrDisableAllPushOptionsDataModel)
                .flatMap {getSettingsUseCase.start()}
                .map {DrawDataAction(it.list) as ViewStateAction<PushNotificationViewState>}
                .onErrorReturn {ShowErrorAction(it)}
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction))
    }

    private fun disableAllPushOptions() {
        // This mirrors enableAllPushOptions. If the save fails, flatMap never runs, so there is no
        // reload, and the view receives ShowErrorAction after the loader.
        registerDisposables(disableAllPushOptionsAndSaveSettingsUseCase
                .start(EnableOrDisableAllPushOptionsDataModel)
                .flatMap {getSettingsUseCase.start()}
                .map {DrawDataAction(it.list) as ViewStateAction<PushNotificationViewState>}
                .onErrorReturn {ShowErrorAction(it)}
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction))
    }

}
