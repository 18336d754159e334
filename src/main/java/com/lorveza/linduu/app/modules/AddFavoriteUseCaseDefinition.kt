/*
 * Builds an AddFavoriteUseCase for Koin: the object acts as a definition function that resolves
 * the Repository from the given scope and wraps it.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.AddFavoriteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BindingAddFavoriteUseCase : Function2<Scope, DefinitionParameters, AddFavoriteUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AddFavoriteUseCase {
    // Koin throws here if no Repository definition is reachable from this scope.
    val repository = scope.get<Repository>()
    return AddFavoriteUseCase(repository)
  }
}
