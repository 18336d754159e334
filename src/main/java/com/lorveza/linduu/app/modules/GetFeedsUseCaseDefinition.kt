/*
 * Koin definition that creates a GetFeedsUseCase from the Repository resolved in the calling
 * scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetFeedsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFeedsUseCaseDefinition : (Scope, DefinitionParameters) -> GetFeedsUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetFeedsUseCase {
        // Resolution happens on each invoke, and Koin throws if no Repository is registered for
        // the scope.
        val repository = scope.get<Repository>()
        return GetFeedsUseCase(repository)
    }
}
