/*
 * Assembles DisableOptionAndSaveSettingsUseCase for Koin from three scope lookups: the Repository,
 * a DisableOptionUseCase and a SaveSettingsUseCase, each of which must itself be resolvable in the
 * same scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.DisableOptionAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.DisableOptionUseCase
import com.lorveza.linduu.domain.useCases.SaveSettingsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DisableOptionAndSaveSettingsUseCaseDefinition : Function2<Scope, DefinitionParameters, DisableOptionAndSaveSettingsUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DisableOptionAndSaveSettingsUseCase {
    val repository = scope.get<Repository>()
    val douc = scope.get<DisableOptionUseCase>()
    val ssuc = scope.get<SaveSettingsUseCase>()
    // Arguments are positional, so their order must match the constructor's parameter order.
    return DisableOptionAndSaveSettingsUseCase(repository, douc, ssuc)
  }
}
