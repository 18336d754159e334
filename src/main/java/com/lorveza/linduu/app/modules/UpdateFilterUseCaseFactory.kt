/*
 * Creates an UpdateFilterUseCase for Koin, wiring in the scope's Repository.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.UpdateFilterUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Makes one unqualified Repository lookup without parameters, and each call returns a newly
 * constructed use case.
 */
val UpdateFilterUseCaseFactory: Function2<Scope, DefinitionParameters, UpdateFilterUseCase> =
    { scope, parameters ->
        UpdateFilterUseCase(
            repository = scope.get(Repository::class, null, null)
        )
    }
