/*
 * Koin definition that assembles a DisableAllPushOptionsAndSaveSettingsUseCase from three scope
 * lookups.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.DisableAllPushOptionsAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.DisableAllPushOptionsUseCase
import com.lorveza.linduu.domain.useCases.SaveSettingsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Repository, DisableAllPushOptionsUseCase and SaveSettingsUseCase must all be resolvable in
 * this scope, and are passed positionally in that order.
 */
internal val DisableAllPushOptionsAndSaveSettingsUseCaseProvider: Function2<Scope, DefinitionParameters, DisableAllPushOptionsAndSaveSettingsUseCase> = { scope, it -> DisableAllPushOptionsAndSaveSettingsUseCase(scope.get<Repository>(), scope.get<DisableAllPushOptionsUseCase>(), scope.get<SaveSettingsUseCase>()) }
