/*
 * Koin definition that builds a new ReportUserViewModel on each invoke, injecting
 * ReportUserUseCase resolved from the caller's scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.ReportUserUseCase
import com.lorveza.linduu.presentation.main.reportUser.ReportUserViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportUserViewModelDefinition : Function2<Scope, DefinitionParameters, ReportUserViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportUserViewModel {
        return ReportUserViewModel(
            scope.get<ReportUserUseCase>(),
        )
    }
}
