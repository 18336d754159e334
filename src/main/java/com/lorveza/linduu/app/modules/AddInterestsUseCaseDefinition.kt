/*
 * Builds an AddInterestsUseCase for Koin by resolving its repository and its saveInterestsUseCase
 * from the scope, so both must be resolvable there.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.AddInterestsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddInterestsUseCaseDefinition : Function2<Scope, DefinitionParameters, AddInterestsUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): AddInterestsUseCase = AddInterestsUseCase(
    repository = p1.get(),
    saveInterestsUseCase = p1.get(),
  )
}
