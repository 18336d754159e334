/*
 * Hands Koin a new StaticTextWithMenuViewModel on every invoke; the view model takes no
 * dependencies, so nothing is read from the scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.staticTextWithMenu.StaticTextWithMenuViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StaticTextWithMenuViewModelDefinition :
    (Scope, DefinitionParameters) -> StaticTextWithMenuViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): StaticTextWithMenuViewModel {
        return StaticTextWithMenuViewModel()
    }
}
