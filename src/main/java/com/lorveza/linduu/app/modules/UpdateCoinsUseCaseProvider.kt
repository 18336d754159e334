/*
 * Creates an UpdateCoinsUseCase from the scope's Repository, leaving the passed definition
 * parameters unused.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val UpdateCoinsUseCaseProvider: Function2<Scope, DefinitionParameters, UpdateCoinsUseCase> = { scope, it -> UpdateCoinsUseCase(scope.get<Repository>()) }
