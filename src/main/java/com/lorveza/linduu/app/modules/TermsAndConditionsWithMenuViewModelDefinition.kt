/*
 * Serves as the Koin definition for TermsAndConditionsWithMenuViewModel, returning a fresh
 * instance per call; with no constructor arguments, the scope and parameters play no part in
 * building it.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.termsAndConditionsWithMenu.TermsAndConditionsWithMenuViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TermsAndConditionsWithMenuViewModelDefinition :
    (Scope, DefinitionParameters) -> TermsAndConditionsWithMenuViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): TermsAndConditionsWithMenuViewModel {
        return TermsAndConditionsWithMenuViewModel()
    }
}
