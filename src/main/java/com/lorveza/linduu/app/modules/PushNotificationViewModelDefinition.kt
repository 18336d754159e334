/*
 * Koin definition for PushNotificationViewModel: invoke resolves GetSettingsUseCase plus four use
 * cases that enable or disable push options and save settings, either all at once or one option at
 * a time.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.DisableAllPushOptionsAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.DisableOptionAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.EnableAllPushOptionsAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.EnableOptionAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.GetSettingsUseCase
import com.lorveza.linduu.presentation.main.pushNotifications.PushNotificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PushNotificationViewModelDefinition : Function2<Scope, DefinitionParameters, PushNotificationViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PushNotificationViewModel {
        // The constructor receives these positionally in this exact sequence: settings first, then
        // enable-all, disable-all, enable-option and disable-option.
        return PushNotificationViewModel(
            scope.get<GetSettingsUseCase>(),
            scope.get<EnableAllPushOptionsAndSaveSettingsUseCase>(),
            scope.get<DisableAllPushOptionsAndSaveSettingsUseCase>(),
            scope.get<EnableOptionAndSaveSettingsUseCase>(),
            scope.get<DisableOptionAndSaveSettingsUseCase>(),
        )
    }
}
