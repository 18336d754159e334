/*
 * Koin definition lambda producing a GetSearchCountriesByCodeUseCase that receives the Repository
 * resolved from the scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetSearchCountriesByCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Repository is looked up by class alone, with a null qualifier and null parameters. The
 * incoming parameters are not used.
 */
val GetSearchCountriesByCodeUseCaseFactory: Function2<Scope, DefinitionParameters, GetSearchCountriesByCodeUseCase> =
    { scope, parameters ->
        GetSearchCountriesByCodeUseCase(
            repository = scope.get(Repository::class, null, null)
        )
    }
