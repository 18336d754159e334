/*
 * Koin definition that builds a DisableOptionUseCase from the scope's Repository, ignoring any
 * parameters supplied when it is injected.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.DisableOptionUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val DisableOptionUseCaseProvider: Function2<Scope, DefinitionParameters, DisableOptionUseCase> = { scope, it -> DisableOptionUseCase(scope.get<Repository>()) }
