/*
 * Supplies Koin with a GiftsViewModel that takes no injected dependencies.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.gifts.GiftsViewModel
import org.koin.core.definition.Definition

val giftsViewModelDefinition: Definition<GiftsViewModel> = {
    GiftsViewModel()
}
