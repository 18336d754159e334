/*
 * Koin definition that builds a new BottomMenuViewModel on each invoke, resolving
 * GetUnreadCountsUseCase, SelectUnreadCountsUseCase and SelectUnreadConversationsUseCase from the
 * supplied scope and passing them in that order.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetUnreadCountsUseCase
import com.lorveza.linduu.domain.useCases.SelectUnreadConversationsUseCase
import com.lorveza.linduu.domain.useCases.SelectUnreadCountsUseCase
import com.lorveza.linduu.presentation.main.menu.bottom.BottomMenuViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BottomMenuViewModelDefinition : Function2<Scope, DefinitionParameters, BottomMenuViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BottomMenuViewModel {
        // scope.get throws if a use case has no definition visible in this scope, so all three
        // must be registered before this view model is requested.
        return BottomMenuViewModel(
            scope.get<GetUnreadCountsUseCase>(),
            scope.get<SelectUnreadCountsUseCase>(),
            scope.get<SelectUnreadConversationsUseCase>(),
        )
    }
}
