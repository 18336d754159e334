/*
 * Koin definition for ResetChatBadgeUseCase: each invocation resolves the repository from the
 * passed scope with get(); the definition parameters play no part.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.ResetChatBadgeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object ResetChatBadgeUseCaseDefinition : Function2<Scope, DefinitionParameters, ResetChatBadgeUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ResetChatBadgeUseCase =
        ResetChatBadgeUseCase(repository = p1.get())
}
