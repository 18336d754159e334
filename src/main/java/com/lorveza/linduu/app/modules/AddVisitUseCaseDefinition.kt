/*
 * Koin definition that builds an AddVisitUseCase, resolving its repository from the given scope
 * with get(); the definition parameters are ignored, hence the suppression.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.AddVisitUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object AddVisitUseCaseDefinition : Function2<Scope, DefinitionParameters, AddVisitUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AddVisitUseCase =
        AddVisitUseCase(repository = p1.get())
}
