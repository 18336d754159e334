/*
 * Koin definition function for GetAuthProfileUseCase that pulls the Repository and a
 * SaveUserUseCase out of the scope on each invoke and hands both to a new instance.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.GetAuthProfileUseCase
import com.lorveza.linduu.domain.useCases.SaveUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAuthProfileUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAuthProfileUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAuthProfileUseCase {
        val repository = scope.get<Repository>()
        // Koin throws at this lookup if SaveUserUseCase has no definition visible to this scope.
        val suuc: SaveUserUseCase = scope.get<SaveUserUseCase>()
        return GetAuthProfileUseCase(repository, suuc)
    }
}
