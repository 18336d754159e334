/*
 * Koin definition that creates a new GiftCategoriesViewModel on each invoke, supplying its only
 * dependency, GetGiftCategoriesUseCase, from the caller's scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetGiftCategoriesUseCase
import com.lorveza.linduu.presentation.main.gifts.giftCategories.GiftCategoriesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GiftCategoriesViewModelDefinition : Function2<Scope, DefinitionParameters, GiftCategoriesViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GiftCategoriesViewModel {
        // The use case is resolved when the view model is created, so a missing definition fails
        // here.
        return GiftCategoriesViewModel(
            scope.get<GetGiftCategoriesUseCase>(),
        )
    }
}
