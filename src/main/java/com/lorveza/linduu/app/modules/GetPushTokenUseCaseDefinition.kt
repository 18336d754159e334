/*
 * Supplies Koin with a GetPushTokenUseCase that is built on the Repository found in the given
 * scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetPushTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPushTokenUseCaseDefinition : (Scope, DefinitionParameters) -> GetPushTokenUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetPushTokenUseCase {
        // This lookup throws if the scope has no Repository, and UpdatePushTokenUseCaseDefinition
        // fails with it when it resolves this use case.
        val repository = scope.get<Repository>()
        return GetPushTokenUseCase(repository)
    }
}
