/*
 * Constructs a RedeemCouponUseCase for Koin on each invoke, resolving the repository it needs from
 * the scope given as the first parameter.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.RedeemCouponUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RedeemCouponUseCaseDefinition : Function2<Scope, DefinitionParameters, RedeemCouponUseCase> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): RedeemCouponUseCase = RedeemCouponUseCase(
    repository = p1.get(),
  )
}
