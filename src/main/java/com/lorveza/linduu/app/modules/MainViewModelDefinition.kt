/*
 * Builds the MainViewModel from eight use cases resolved from Koin by type; named arguments keep
 * each get() tied to its parameter if constructor order changes.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.MainViewModel
import org.koin.core.definition.Definition

val mainViewModelDefinition: Definition<MainViewModel> = {
    MainViewModel(
        resetChatBadgeUseCase = get(),
        getUnreadCountsUseCase = get(),
        selectUserCredentialsUseCase = get(),
        logoutUseCase = get(),
        verificationReceiptUseCase = get(),
        getAuthProfileUseCase = get(),
        areUserCredentialsSavedUseCase = get(),
        getCurrentUserUseCase = get()
    )
}
