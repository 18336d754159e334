/*
 * Koin definition function that creates a GetCurrentUserUseCase backed by the Repository found in
 * the supplied scope, yielding a new instance on every invoke call.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BindingGetCurrentUserUseCase :
    Function2<Scope, DefinitionParameters, GetCurrentUserUseCase>  {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCurrentUserUseCase {
    val repository = scope.get<Repository>()
    return GetCurrentUserUseCase(repository)
  }
}
