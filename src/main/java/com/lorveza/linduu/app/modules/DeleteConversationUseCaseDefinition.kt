/*
 * Koin definition that builds a DeleteConversationUseCase around the Repository it resolves from
 * the scope it is given.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.DeleteConversationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteConversationUseCaseDefinition : (Scope, DefinitionParameters) -> DeleteConversationUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): DeleteConversationUseCase {
        // Koin's get throws if this scope has no Repository definition, so construction stops
        // here.
        val repository = scope.get<Repository>()
        return DeleteConversationUseCase(repository)
    }
}
