/*
 * Koin definition function that builds a RemoveFavoriteUseCase from the Repository available in
 * the given scope; each invoke call constructs a separate instance.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.RemoveFavoriteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveFavoriteUseCaseDefinition : Function2<Scope, DefinitionParameters,
    RemoveFavoriteUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveFavoriteUseCase {
    val repository = scope.get<Repository>()
    return RemoveFavoriteUseCase(repository)
  }
}
