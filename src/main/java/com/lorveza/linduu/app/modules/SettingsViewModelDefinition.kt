/*
 * Koin definition for SettingsViewModel, which needs nothing from the scope: each invoke returns a
 * new instance from its no-argument constructor.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.settings.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition : Function2<Scope, DefinitionParameters, SettingsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsViewModel {
        return SettingsViewModel()
    }
}
