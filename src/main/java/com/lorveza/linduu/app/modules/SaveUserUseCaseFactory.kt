/*
 * Builds a SaveUserUseCase for Koin from the scope's Repository and UpdatePushTokenUseCase.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.SaveUserUseCase
import com.lorveza.linduu.domain.useCases.UpdatePushTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * UpdatePushTokenUseCase must be registered as well, or resolution fails. Neither lookup passes a
 * qualifier or parameters.
 */
val SaveUserUseCaseFactory: Function2<Scope, DefinitionParameters, SaveUserUseCase> =
    { scope, parameters ->
        SaveUserUseCase(
            repository = scope.get(Repository::class, null, null),
            updatePushTokenUseCase = scope.get(UpdatePushTokenUseCase::class, null, null)
        )
    }
