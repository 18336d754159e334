/*
 * Koin factory object for GetBlockedUserProfilesUseCase: invoking it resolves the repository
 * argument from the scope via get() and never reads the passed definition parameters.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetBlockedUserProfilesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object GetBlockedUserProfilesUseCaseDefinition : Function2<Scope, DefinitionParameters, GetBlockedUserProfilesUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetBlockedUserProfilesUseCase =
        GetBlockedUserProfilesUseCase(repository = p1.get())
}
