/*
 * Koin definition lambda creating a SearchCountriesUseCase bound to the Repository resolved from
 * the scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.SearchCountriesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Repository is fetched by class only, and the parameters argument goes unused.
 */
val SearchCountriesUseCaseFactory: Function2<Scope, DefinitionParameters, SearchCountriesUseCase> =
    { scope, parameters ->
        SearchCountriesUseCase(
            repository = scope.get(Repository::class, null, null)
        )
    }
