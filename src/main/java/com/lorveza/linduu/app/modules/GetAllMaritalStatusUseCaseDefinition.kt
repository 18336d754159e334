/*
 * Builds a GetAllMaritalStatusUseCase for Koin; construction fails with a Koin error if the scope
 * holds no definition matching the repository parameter's type.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetAllMaritalStatusUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllMaritalStatusUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAllMaritalStatusUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): GetAllMaritalStatusUseCase =
      GetAllMaritalStatusUseCase(
    repository = p1.get(),
  )
}
