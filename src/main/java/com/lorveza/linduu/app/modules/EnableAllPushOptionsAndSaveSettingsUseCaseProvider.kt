/*
 * Koin definition that assembles an EnableAllPushOptionsAndSaveSettingsUseCase from a Repository,
 * an EnableAllPushOptionsUseCase and a SaveSettingsUseCase.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.EnableAllPushOptionsAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.EnableAllPushOptionsUseCase
import com.lorveza.linduu.domain.useCases.SaveSettingsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * All three are looked up in the same scope, so each must already be registered or resolution
 * fails. The constructor receives them in this order.
 */
internal val EnableAllPushOptionsAndSaveSettingsUseCaseProvider: Function2<Scope, DefinitionParameters, EnableAllPushOptionsAndSaveSettingsUseCase> = { scope, it -> EnableAllPushOptionsAndSaveSettingsUseCase(scope.get<Repository>(), scope.get<EnableAllPushOptionsUseCase>(), scope.get<SaveSettingsUseCase>()) }
