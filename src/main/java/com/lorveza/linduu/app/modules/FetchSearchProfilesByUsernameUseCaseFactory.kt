/*
 * Koin definition lambda that creates a FetchSearchProfilesByUsernameUseCase wired to the scope's
 * Repository.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.FetchSearchProfilesByUsernameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolution fails with a Koin lookup error if the scope holds no unqualified Repository
 * definition. Caller-supplied parameters are ignored.
 */
val FetchSearchProfilesByUsernameUseCaseFactory: Function2<Scope, DefinitionParameters, FetchSearchProfilesByUsernameUseCase> =
    { scope, parameters ->
        FetchSearchProfilesByUsernameUseCase(
            repository = scope.get(Repository::class, null, null)
        )
    }
