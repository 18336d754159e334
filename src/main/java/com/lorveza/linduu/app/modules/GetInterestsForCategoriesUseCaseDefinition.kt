/*
 * Defines for Koin how to build a GetInterestsForCategoriesUseCase; invoke constructs it with
 * whatever repository the given scope yields for the parameter's type.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetInterestsForCategoriesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetInterestsForCategoriesUseCaseDefinition : Function2<Scope, DefinitionParameters,
    GetInterestsForCategoriesUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): GetInterestsForCategoriesUseCase =
      GetInterestsForCategoriesUseCase(
    repository = p1.get(),
  )
}
