/*
 * Builds an UpdateProfileInfoUseCase for Koin, resolving both its repository and its
 * saveUserUseCase from the scope, so both need definitions there.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.UpdateProfileInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateProfileInfoUseCaseDefinition : Function2<Scope, DefinitionParameters, UpdateProfileInfoUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): UpdateProfileInfoUseCase =
      UpdateProfileInfoUseCase(
    repository = p1.get(),
    saveUserUseCase = p1.get(),
  )
}
