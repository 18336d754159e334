/*
 * Creates a LogoutUseCase for Koin, supplying the scope's Repository and DeleteUserDataUseCase.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.DeleteUserDataUseCase
import com.lorveza.linduu.domain.useCases.LogoutUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * DeleteUserDataUseCase is resolved through the same scope, so it must itself be resolvable there.
 * Definition parameters are ignored.
 */
val LogoutUseCaseFactory: Function2<Scope, DefinitionParameters, LogoutUseCase> =
    { scope, parameters ->
        LogoutUseCase(
            repository = scope.get(Repository::class, null, null),
            deleteUserDataUseCase = scope.get(DeleteUserDataUseCase::class, null, null)
        )
    }
