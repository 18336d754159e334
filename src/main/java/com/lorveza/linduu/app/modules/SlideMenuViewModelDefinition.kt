/*
 * Gives Koin a SlideMenuViewModel constructed with the current-user use case resolved from the
 * scope on each invoke.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SlideMenuViewModelDefinition : (Scope, DefinitionParameters) -> SlideMenuViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): SlideMenuViewModel {
        // Koin throws here when the scope has no definition for this type.
        val gcuuc: GetCurrentUserUseCase = scope.get()
        return SlideMenuViewModel(gcuuc)
    }
}
