/*
 * Produces a RedeemCodeViewModel for Koin, built around the coupon use case it resolves from the
 * scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.RedeemCouponUseCase
import com.lorveza.linduu.presentation.main.reedemCode.RedeemCodeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RedeemCodeViewModelDefinition : (Scope, DefinitionParameters) -> RedeemCodeViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): RedeemCodeViewModel {
        // The declared type of rcuc decides which definition Koin looks up.
        val rcuc: RedeemCouponUseCase = scope.get()
        return RedeemCodeViewModel(rcuc)
    }
}
