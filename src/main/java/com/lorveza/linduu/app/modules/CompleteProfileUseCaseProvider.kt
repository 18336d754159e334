/*
 * Builds a CompleteProfileUseCase for Koin by resolving a Repository and a SaveUserUseCase from
 * the given scope, ignoring the definition parameters.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.CompleteProfileUseCase
import com.lorveza.linduu.domain.useCases.SaveUserUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CompleteProfileUseCaseProvider: Function2<Scope, DefinitionParameters, CompleteProfileUseCase> = { scope, it -> CompleteProfileUseCase(scope.get<Repository>(), scope.get<SaveUserUseCase>()) }
