/*
 * Koin definition for EnableOptionAndSaveSettingsUseCase that pulls the Repository, an
 * EnableOptionUseCase and a SaveSettingsUseCase out of the scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.EnableOptionAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.EnableOptionUseCase
import com.lorveza.linduu.domain.useCases.SaveSettingsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each scope.get call resolves a separate definition, and the constructor takes them in this
 * positional order.
 */
internal val EnableOptionAndSaveSettingsUseCaseProvider: Function2<Scope, DefinitionParameters, EnableOptionAndSaveSettingsUseCase> = { scope, it -> EnableOptionAndSaveSettingsUseCase(scope.get<Repository>(), scope.get<EnableOptionUseCase>(), scope.get<SaveSettingsUseCase>()) }
