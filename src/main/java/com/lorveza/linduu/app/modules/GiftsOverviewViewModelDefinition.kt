/*
 * Koin definition that creates a new GiftsOverviewViewModel on each invoke, taking GetGiftsUseCase
 * from the supplied scope as its single constructor argument.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetGiftsUseCase
import com.lorveza.linduu.presentation.main.gifts.giftsOverview.GiftsOverviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GiftsOverviewViewModelDefinition : Function2<Scope, DefinitionParameters, GiftsOverviewViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GiftsOverviewViewModel {
        return GiftsOverviewViewModel(
            scope.get<GetGiftsUseCase>(),
        )
    }
}
