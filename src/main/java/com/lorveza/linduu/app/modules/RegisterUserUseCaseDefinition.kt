/*
 * Koin definition function for RegisterUserUseCase that combines the scope's Repository with a
 * SaveUserUseCase, both resolved on every invoke.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.RegisterUserUseCase
import com.lorveza.linduu.domain.useCases.SaveUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterUserUseCaseDefinition : Function2<Scope, DefinitionParameters, RegisterUserUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterUserUseCase {
    // ruc holds the Repository and is passed as the first constructor argument.
    val ruc = scope.get<Repository>()
    val suuc = scope.get<SaveUserUseCase>()
    return RegisterUserUseCase(ruc, suuc)
  }
}
