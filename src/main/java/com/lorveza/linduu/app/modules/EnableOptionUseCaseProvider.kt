/*
 * Builds an EnableOptionUseCase from the Repository held in the Koin scope, without using the
 * definition parameters.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.EnableOptionUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val EnableOptionUseCaseProvider: Function2<Scope, DefinitionParameters, EnableOptionUseCase> = { scope, it -> EnableOptionUseCase(scope.get<Repository>()) }
