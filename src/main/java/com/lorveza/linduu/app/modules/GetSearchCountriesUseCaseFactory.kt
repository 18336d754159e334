/*
 * Creates a GetSearchCountriesUseCase for Koin with the Repository taken from the resolving scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetSearchCountriesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Only the Repository class is resolved, and the parameters argument is ignored.
 */
val GetSearchCountriesUseCaseFactory: Function2<Scope, DefinitionParameters, GetSearchCountriesUseCase> =
    { scope, parameters ->
        GetSearchCountriesUseCase(
            repository = scope.get(Repository::class, null, null)
        )
    }
