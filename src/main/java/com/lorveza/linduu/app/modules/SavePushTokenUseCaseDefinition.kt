/*
 * Creates a SavePushTokenUseCase for Koin, handing it the Repository it resolves from the scope
 * passed in.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.SavePushTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavePushTokenUseCaseDefinition : (Scope, DefinitionParameters) -> SavePushTokenUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SavePushTokenUseCase {
        // Koin throws here if the scope cannot supply a Repository.
        val repository = scope.get<Repository>()
        return SavePushTokenUseCase(repository)
    }
}
