/*
 * Koin definition that assembles an UpdatePushTokenUseCase from three dependencies it resolves in
 * the given scope: the Repository, a GetPushTokenUseCase and an IsUserLoggedUseCase.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetPushTokenUseCase
import com.lorveza.linduu.domain.useCases.IsUserLoggedUseCase
import com.lorveza.linduu.domain.useCases.UpdatePushTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdatePushTokenUseCaseDefinition : (Scope, DefinitionParameters) -> UpdatePushTokenUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UpdatePushTokenUseCase {
        // Each of the three get calls must find a definition in this scope, or Koin throws before
        // the constructor runs.
        val repository = scope.get<Repository>()
        val getPushTokenUseCase = scope.get<GetPushTokenUseCase>()
        val isUserLoggedUseCase = scope.get<IsUserLoggedUseCase>()

        // The arguments go in constructor order: repository, then the push-token getter, then the
        // login check.
        return UpdatePushTokenUseCase(repository, getPushTokenUseCase, isUserLoggedUseCase)
    }
}
