/*
 * Factory function for Koin that creates a GetAvailableCountriesUseCase, whose only dependency is
 * the Repository.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetAvailableCountriesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAvailableCountriesUseCaseDefinition : (Scope, DefinitionParameters) -> GetAvailableCountriesUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetAvailableCountriesUseCase {
        // The Repository is looked up on every invoke, and Koin throws when the scope cannot
        // provide one.
        val repository = scope.get<Repository>()
        return GetAvailableCountriesUseCase(repository)
    }
}
