/*
 * Koin definition lambda that constructs an UpdateSearchProfilesUseCase with the Repository
 * resolved from the scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.UpdateSearchProfilesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The lookup uses a null qualifier and null parameters, so the caller's definition parameters are
 * not forwarded.
 */
val UpdateSearchProfilesUseCaseFactory: Function2<Scope, DefinitionParameters, UpdateSearchProfilesUseCase> =
    { scope, parameters ->
        UpdateSearchProfilesUseCase(
            repository = scope.get(Repository::class, null, null)
        )
    }
