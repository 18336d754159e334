/*
 * Builds a GetConversationsUseCase for Koin by fetching the Repository from the scope and passing
 * it to the constructor.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetConversationsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetConversationsUseCaseDefinition : (Scope, DefinitionParameters) -> GetConversationsUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetConversationsUseCase {
        // Koin throws here if the scope has no Repository definition.
        val repository = scope.get<Repository>()
        return GetConversationsUseCase(repository)
    }
}
