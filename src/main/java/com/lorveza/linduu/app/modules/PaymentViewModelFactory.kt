/*
 * Creates a PaymentViewModel with no dependencies; PaymentViewModelModuleDeclaration registers
 * this object as its factory.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.payment.PaymentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentViewModelFactory : Function2<Scope, DefinitionParameters, PaymentViewModel> {
    override fun invoke(scope: Scope, paramMap: DefinitionParameters): PaymentViewModel {
        return PaymentViewModel()
    }
}
