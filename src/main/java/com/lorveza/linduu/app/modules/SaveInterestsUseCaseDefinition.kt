/*
 * Defines for Koin how to build a SaveInterestsUseCase, which the add-interests and
 * remove-interests definitions resolve as a dependency; it needs only a repository.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.SaveInterestsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveInterestsUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveInterestsUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): SaveInterestsUseCase = SaveInterestsUseCase(
    repository = p1.get(),
  )
}
