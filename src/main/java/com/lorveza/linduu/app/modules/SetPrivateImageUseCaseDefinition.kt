/*
 * Creates a SetPrivateImageUseCase for Koin on every invoke, taking its repository from the scope
 * by the constructor parameter's declared type.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.SetPrivateImageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetPrivateImageUseCaseDefinition : Function2<Scope, DefinitionParameters, SetPrivateImageUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): SetPrivateImageUseCase = SetPrivateImageUseCase(
    repository = p1.get(),
  )
}
