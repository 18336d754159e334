/*
 * Creates a GetSettingsUseCase from the scope's Repository, leaving the passed definition
 * parameters unused.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetSettingsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetSettingsUseCaseProvider: Function2<Scope, DefinitionParameters, GetSettingsUseCase> = { scope, it -> GetSettingsUseCase(scope.get<Repository>()) }
