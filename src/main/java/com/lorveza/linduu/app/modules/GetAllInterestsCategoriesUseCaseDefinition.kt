/*
 * Supplies Koin with a GetAllInterestsCategoriesUseCase, built anew on each invoke; its repository
 * comes from the scope through get(), whose type Kotlin infers from the parameter.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetAllInterestsCategoriesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllInterestsCategoriesUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAllInterestsCategoriesUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): GetAllInterestsCategoriesUseCase =
      GetAllInterestsCategoriesUseCase(
    repository = p1.get(),
  )
}
