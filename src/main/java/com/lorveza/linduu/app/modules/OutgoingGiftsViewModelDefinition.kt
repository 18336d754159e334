/*
 * Builds an OutgoingGiftsViewModel for Koin from one use case resolved by its parameter type.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.OutgoingGiftsViewModel
import org.koin.core.definition.Definition

val outgoingGiftsViewModelDefinition: Definition<OutgoingGiftsViewModel> = {
    OutgoingGiftsViewModel(getOutgoingGiftsUseCase = get())
}
