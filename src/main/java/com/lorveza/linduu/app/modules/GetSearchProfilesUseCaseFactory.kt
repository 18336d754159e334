/*
 * Koin definition lambda that builds a GetSearchProfilesUseCase around the scope's Repository.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetSearchProfilesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A new instance is made on each call, and no qualifier or parameters are passed to the lookup.
 */
val GetSearchProfilesUseCaseFactory: Function2<Scope, DefinitionParameters, GetSearchProfilesUseCase> =
    { scope, parameters ->
        GetSearchProfilesUseCase(
            repository = scope.get(Repository::class, null, null)
        )
    }
