/*
 * Creates an EnableAllPushOptionsUseCase with the Repository resolved from the Koin scope; the
 * lambda's parameter argument is never read.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.EnableAllPushOptionsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val EnableAllPushOptionsUseCaseProvider: Function2<Scope, DefinitionParameters, EnableAllPushOptionsUseCase> = { scope, it -> EnableAllPushOptionsUseCase(scope.get<Repository>()) }
