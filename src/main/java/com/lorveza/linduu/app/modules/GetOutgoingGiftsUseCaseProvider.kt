/*
 * Koin definition that constructs a GetOutgoingGiftsUseCase with the Repository resolved from the
 * scope; supplied parameters are ignored.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetOutgoingGiftsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetOutgoingGiftsUseCaseProvider: Function2<Scope, DefinitionParameters, GetOutgoingGiftsUseCase> = { scope, it -> GetOutgoingGiftsUseCase(scope.get<Repository>()) }
