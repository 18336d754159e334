/*
 * Koin definition function for GetUnreadCountsUseCase; get() on the scope fails if no matching
 * repository is registered, and the parameters argument goes unread.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetUnreadCountsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object GetUnreadCountsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetUnreadCountsUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetUnreadCountsUseCase =
        GetUnreadCountsUseCase(repository = p1.get())
}
