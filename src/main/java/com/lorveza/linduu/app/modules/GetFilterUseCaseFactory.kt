/*
 * Builds a GetFilterUseCase for Koin from the scope's Repository and GetCurrentUserUseCase.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetFilterUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * GetCurrentUserUseCase must also be resolvable from this scope, or building GetFilterUseCase
 * fails. Neither lookup passes a qualifier or parameters.
 */
val GetFilterUseCaseFactory: Function2<Scope, DefinitionParameters, GetFilterUseCase> =
    { scope, parameters ->
        GetFilterUseCase(
            repository = scope.get(Repository::class, null, null),
            getCurrentUserUseCase = scope.get(GetCurrentUserUseCase::class, null, null)
        )
    }
