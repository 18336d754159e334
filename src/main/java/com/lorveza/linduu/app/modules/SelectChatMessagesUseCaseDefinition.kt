/*
 * Factory function for Koin that returns a new SelectChatMessagesUseCase built on the scope's
 * Repository.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.SelectChatMessagesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectChatMessagesUseCaseDefinition : (Scope, DefinitionParameters) -> SelectChatMessagesUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SelectChatMessagesUseCase {
        // Koin's get throws if no Repository is registered, and the exception reaches whatever
        // requested the use case.
        val repository = scope.get<Repository>()
        return SelectChatMessagesUseCase(repository)
    }
}
