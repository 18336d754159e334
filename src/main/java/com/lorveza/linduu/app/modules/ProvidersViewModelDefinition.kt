/*
 * Turns a Koin scope into a ProvidersViewModel by resolving its single use case and wrapping it in
 * a fresh instance.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetProvidersUseCase
import com.lorveza.linduu.presentation.main.providers.ProvidersViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProvidersViewModelDefinition : (Scope, DefinitionParameters) -> ProvidersViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): ProvidersViewModel {
        val gpuc: GetProvidersUseCase = scope.get()
        // A new view model is returned on every call.
        return ProvidersViewModel(gpuc)
    }
}
