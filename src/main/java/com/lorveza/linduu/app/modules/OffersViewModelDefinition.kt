/*
 * Assembles an OffersViewModel from five use cases resolved through the Koin scope passed to
 * invoke, then returns it; the object's function type lets it serve directly as a Koin definition.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetAuthProfileUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetOffersUseCase
import com.lorveza.linduu.domain.useCases.LoggingUseCase
import com.lorveza.linduu.domain.useCases.VerificationReceiptUseCase
import com.lorveza.linduu.presentation.main.offers.OffersViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OffersViewModelDefinition : (Scope, DefinitionParameters) -> OffersViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): OffersViewModel {
        val gouc: GetOffersUseCase = scope.get()
        val vruc: VerificationReceiptUseCase = scope.get()
        val gapuc: GetAuthProfileUseCase = scope.get()
        val gcuuc: GetCurrentUserUseCase = scope.get()
        val luc: LoggingUseCase = scope.get()
        // The five resolved values go in positionally, so a change to the view model's constructor
        // order must be mirrored here.
        return OffersViewModel(gouc, vruc, gapuc, gcuuc, luc)
    }
}
