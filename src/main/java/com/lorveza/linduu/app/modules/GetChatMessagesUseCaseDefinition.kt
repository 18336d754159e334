/*
 * Koin definition that wraps the Repository from the supplied scope in a new
 * GetChatMessagesUseCase on each call.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetChatMessagesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetChatMessagesUseCaseDefinition : (Scope, DefinitionParameters) -> GetChatMessagesUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetChatMessagesUseCase {
        // A missing Repository definition makes Koin's get throw, so no use case is returned.
        val repository = scope.get<Repository>()
        return GetChatMessagesUseCase(repository)
    }
}
