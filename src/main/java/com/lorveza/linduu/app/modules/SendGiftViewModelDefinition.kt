/*
 * Koin definition that builds a new SendGiftViewModel on each invoke from SendGiftUseCase and
 * UpdateCoinsUseCase, both resolved from the supplied scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.SendGiftUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendGiftViewModelDefinition : Function2<Scope, DefinitionParameters, SendGiftViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SendGiftViewModel {
        // ChatViewModelDefinition also resolves UpdateCoinsUseCase, so both view models rely on
        // the same registered definition.
        return SendGiftViewModel(
            scope.get<SendGiftUseCase>(),
            scope.get<UpdateCoinsUseCase>(),
        )
    }
}
