/*
 * Builds a DeleteUserDataUseCase for Koin from the Repository found in the resolving scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.DeleteUserDataUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The lookup uses no qualifier or parameters, and the lambda never reads its parameters argument.
 */
val DeleteUserDataUseCaseFactory: Function2<Scope, DefinitionParameters, DeleteUserDataUseCase> =
    { scope, parameters ->
        DeleteUserDataUseCase(
            repository = scope.get(Repository::class, null, null)
        )
    }
