/*
 * Creates a SaveSettingsUseCase from the scope's Repository, leaving the passed definition
 * parameters unused.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.SaveSettingsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val SaveSettingsUseCaseProvider: Function2<Scope, DefinitionParameters, SaveSettingsUseCase> = { scope, it -> SaveSettingsUseCase(scope.get<Repository>()) }
