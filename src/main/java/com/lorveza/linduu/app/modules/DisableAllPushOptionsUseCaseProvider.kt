/*
 * Creates a DisableAllPushOptionsUseCase whose only dependency, the Repository, is fetched from
 * the Koin scope; any definition parameters passed in go unused.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.DisableAllPushOptionsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val DisableAllPushOptionsUseCaseProvider: Function2<Scope, DefinitionParameters, DisableAllPushOptionsUseCase> = { scope, it -> DisableAllPushOptionsUseCase(scope.get<Repository>()) }
