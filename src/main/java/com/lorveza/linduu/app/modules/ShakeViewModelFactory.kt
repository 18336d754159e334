/*
 * Lets Koin create a ShakeViewModel, which takes no dependencies, so the scope is not consulted
 * and each call returns a new instance.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.shake.ShakeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShakeViewModelFactory : Function2<Scope, DefinitionParameters, ShakeViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ShakeViewModel {
        return ShakeViewModel()
    }
}
