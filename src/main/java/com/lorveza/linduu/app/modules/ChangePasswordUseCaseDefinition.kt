/*
 * Defines for Koin how to construct a new ChangePasswordUseCase on each invoke, pulling its
 * repository from the scope by the constructor parameter's type.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.ChangePasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangePasswordUseCaseDefinition : Function2<Scope, DefinitionParameters, ChangePasswordUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): ChangePasswordUseCase =
      ChangePasswordUseCase(
    repository = p1.get(),
  )
}
