/*
 * Koin definition function producing IsUserLoggedUseCase; invoke resolves the Repository from the
 * scope and passes it as the sole constructor argument.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.IsUserLoggedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BindingIsUserLoggedUseCase : Function2<Scope, DefinitionParameters, IsUserLoggedUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): IsUserLoggedUseCase {
    val repository = scope.get<Repository>()
    return IsUserLoggedUseCase(repository)
  }
}
