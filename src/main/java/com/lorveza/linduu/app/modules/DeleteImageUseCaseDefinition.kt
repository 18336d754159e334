/*
 * Supplies Koin with DeleteImageUseCase instances by resolving a Repository and a SaveUserUseCase
 * from the calling scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.DeleteImageUseCase
import com.lorveza.linduu.domain.useCases.SaveUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteImageUseCaseDefinition : Function2<Scope, DefinitionParameters, DeleteImageUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteImageUseCase {
    val repository = scope.get<Repository>()
    val suuc = scope.get<SaveUserUseCase>()
    // Both lookups run on every invoke, and the arguments are positional, so their order must
    // match the constructor's.
    return DeleteImageUseCase(repository, suuc)
  }
}
