/*
 * Builds a SendMessageUseCase for Koin by resolving the Repository in the given scope and passing
 * it to the constructor.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.SendMessageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendMessageUseCaseDefinition : (Scope, DefinitionParameters) -> SendMessageUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SendMessageUseCase {
        // Koin's get throws if the scope lacks a Repository.
        val repository = scope.get<Repository>()
        return SendMessageUseCase(repository)
    }
}
