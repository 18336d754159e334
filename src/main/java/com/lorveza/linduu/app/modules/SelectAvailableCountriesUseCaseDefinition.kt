/*
 * Koin definition that builds a SelectAvailableCountriesUseCase, whose only constructor argument
 * is the Repository taken from the calling scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.SelectAvailableCountriesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectAvailableCountriesUseCaseDefinition : (Scope, DefinitionParameters) -> SelectAvailableCountriesUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SelectAvailableCountriesUseCase {
        // The Repository is resolved on each invoke, and a missing definition makes Koin throw
        // before construction.
        val repository = scope.get<Repository>()
        return SelectAvailableCountriesUseCase(repository)
    }
}
