/*
 * Koin definition that constructs a GetIncomingGiftsUseCase with the Repository resolved from the
 * scope; supplied parameters are ignored.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetIncomingGiftsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetIncomingGiftsUseCaseProvider: Function2<Scope, DefinitionParameters, GetIncomingGiftsUseCase> = { scope, it -> GetIncomingGiftsUseCase(scope.get<Repository>()) }
