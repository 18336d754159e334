/*
 * Lets Koin create a VisitViewModel with no constructor arguments. Nothing is resolved from the
 * scope, and every call yields a new object.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.visits.VisitViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VisitViewModelFactory : Function2<Scope, DefinitionParameters, VisitViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): VisitViewModel {
        return VisitViewModel()
    }
}
