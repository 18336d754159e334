/*
 * Koin definition that creates a SelectUserCredentialsUseCase by injecting the Repository resolved
 * from the provided scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.SelectUserCredentialsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectUserCredentialsUseCaseDefinition : (Scope, DefinitionParameters) -> SelectUserCredentialsUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SelectUserCredentialsUseCase {
        // Koin throws here when the scope has no Repository definition, so no use case is built.
        val repository = scope.get<Repository>()
        return SelectUserCredentialsUseCase(repository)
    }
}
