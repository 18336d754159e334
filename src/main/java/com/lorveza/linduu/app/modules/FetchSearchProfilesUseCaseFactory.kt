/*
 * Creates a FetchSearchProfilesUseCase for Koin, injecting the Repository resolved from the given
 * scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.FetchSearchProfilesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each invocation constructs a new use case object. Supplied definition parameters play no part.
 */
val FetchSearchProfilesUseCaseFactory: Function2<Scope, DefinitionParameters, FetchSearchProfilesUseCase> =
    { scope, parameters ->
        FetchSearchProfilesUseCase(
            repository = scope.get(Repository::class, null, null)
        )
    }
