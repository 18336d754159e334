/*
 * Builds a ResetBadgeUseCase whenever Koin invokes this definition, taking the repository from the
 * scope and leaving the definition parameters untouched.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.ResetBadgeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object ResetBadgeUseCaseDefinition : Function2<Scope, DefinitionParameters, ResetBadgeUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ResetBadgeUseCase =
        ResetBadgeUseCase(repository = p1.get())
}
