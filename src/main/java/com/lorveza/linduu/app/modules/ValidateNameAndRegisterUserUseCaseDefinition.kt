/*
 * Assembles a ValidateNameAndRegisterUserUseCase for Koin from three scope lookups, the
 * repository, validateUserNameUseCase and registerUserUseCase, each resolved by its parameter
 * type; any missing definition makes construction fail.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.ValidateNameAndRegisterUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidateNameAndRegisterUserUseCaseDefinition : Function2<Scope, DefinitionParameters,
    ValidateNameAndRegisterUserUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): ValidateNameAndRegisterUserUseCase =
      ValidateNameAndRegisterUserUseCase(
    repository = p1.get(),
    validateUserNameUseCase = p1.get(),
    registerUserUseCase = p1.get(),
  )
}
