/*
 * Builds an IncomingGiftsViewModel for Koin, resolving its single use case by parameter type.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.IncomingGiftsViewModel
import org.koin.core.definition.Definition

val incomingGiftsViewModelDefinition: Definition<IncomingGiftsViewModel> = {
    IncomingGiftsViewModel(getIncomingGiftsUseCase = get())
}
