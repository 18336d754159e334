/*
 * Builds a GetOffersUseCase for Koin, resolving its repository from the supplied scope each time
 * invoke runs, since the object keeps no instance.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetOffersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetOffersUseCaseDefinition : Function2<Scope, DefinitionParameters, GetOffersUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): GetOffersUseCase = GetOffersUseCase(
    repository = p1.get(),
  )
}
