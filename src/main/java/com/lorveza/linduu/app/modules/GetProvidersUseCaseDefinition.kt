/*
 * Creates a GetProvidersUseCase for Koin; its repository is fetched from the scope by type, so a
 * matching definition must be declared there.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetProvidersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProvidersUseCaseDefinition : Function2<Scope, DefinitionParameters, GetProvidersUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): GetProvidersUseCase = GetProvidersUseCase(
    repository = p1.get(),
  )
}
