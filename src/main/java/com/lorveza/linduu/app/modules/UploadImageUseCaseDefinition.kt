/*
 * Koin definition function for UploadImageUseCase that resolves the Repository and a
 * SaveUserUseCase from the scope on each invoke.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.SaveUserUseCase
import com.lorveza.linduu.domain.useCases.UploadImageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UploadImageUseCaseDefinition : Function2<Scope, DefinitionParameters, UploadImageUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UploadImageUseCase {
    val repository = scope.get<Repository>()
    val suuc = scope.get<SaveUserUseCase>()
    // The arguments are positional: the Repository first, then the SaveUserUseCase, matching the
    // constructor's order.
    return UploadImageUseCase(repository, suuc)
  }
}
