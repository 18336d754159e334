/*
 * Builds an OutgoingPokesViewModel from six Koin-resolved use cases, sharing the blocking,
 * current-user, poke and coin ones with the incoming pokes definition.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewModel
import org.koin.core.definition.Definition

val outgoingPokesViewModelDefinition: Definition<OutgoingPokesViewModel> = {
    OutgoingPokesViewModel(
        getOutgoingPokesUseCase = get(),
        blockProfileUseCase = get(),
        getCurrentUserUseCase = get(),
        sendPokeUseCase = get(),
        updateCoinsUseCase = get(),
        updateFreeCoinsUseCase = get()
    )
}
