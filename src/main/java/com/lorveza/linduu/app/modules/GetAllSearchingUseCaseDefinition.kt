/*
 * Creates a GetAllSearchingUseCase for Koin, looking up its one repository dependency in the scope
 * passed as the first argument on every call.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetAllSearchingUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllSearchingUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAllSearchingUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): GetAllSearchingUseCase =
      GetAllSearchingUseCase(
    repository = p1.get(),
  )
}
