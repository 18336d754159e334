/*
 * Supplies SelectChatConfigUseCase instances to Koin, resolving the repository constructor
 * argument from the scope; the DefinitionParameters argument is accepted but ignored.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.SelectChatConfigUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object SelectChatConfigUseCaseDefinition : Function2<Scope, DefinitionParameters, SelectChatConfigUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SelectChatConfigUseCase =
        SelectChatConfigUseCase(repository = p1.get())
}
