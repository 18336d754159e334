/*
 * Creates a GetChatConfigUseCase for Koin by fetching its repository from the supplied scope; the
 * second argument, the definition parameters, is never read.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetChatConfigUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object GetChatConfigUseCaseDefinition : Function2<Scope, DefinitionParameters, GetChatConfigUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetChatConfigUseCase =
        GetChatConfigUseCase(repository = p1.get())
}
