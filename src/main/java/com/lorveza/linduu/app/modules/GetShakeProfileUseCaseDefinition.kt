/*
 * Koin definition that builds a GetShakeProfileUseCase on each invoke from the scope's Repository.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetShakeProfileUseCaseDefinition : (Scope, DefinitionParameters) -> GetShakeProfileUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetShakeProfileUseCase {
        // Koin's get throws when no Repository is defined in the scope, so no
        // GetShakeProfileUseCase is returned.
        val repository = scope.get<Repository>()
        return GetShakeProfileUseCase(repository)
    }
}
