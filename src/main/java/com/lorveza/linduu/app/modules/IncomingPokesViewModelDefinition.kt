/*
 * Builds an IncomingPokesViewModel from six Koin-resolved use cases; apart from the list use case
 * they match the outgoing pokes definition.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewModel
import org.koin.core.definition.Definition

val incomingPokesViewModelDefinition: Definition<IncomingPokesViewModel> = {
    IncomingPokesViewModel(
        getIncomingPokesUseCase = get(),
        blockProfileUseCase = get(),
        getCurrentUserUseCase = get(),
        sendPokeUseCase = get(),
        updateCoinsUseCase = get(),
        updateFreeCoinsUseCase = get()
    )
}
