/*
 * Builds a RemoveInterestsUseCase for Koin from the scope's repository and a saveInterestsUseCase,
 * which SaveInterestsUseCaseDefinition can provide once it is registered.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.RemoveInterestsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveInterestsUseCaseDefinition : Function2<Scope, DefinitionParameters, RemoveInterestsUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): RemoveInterestsUseCase =
      RemoveInterestsUseCase(
    repository = p1.get(),
    saveInterestsUseCase = p1.get(),
  )
}
