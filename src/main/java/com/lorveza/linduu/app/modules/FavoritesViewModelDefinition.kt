/*
 * Builds a FavoritesViewModel for Koin, resolving each of its seven use cases from the container
 * by the type of the matching constructor parameter.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.favorites.FavoritesViewModel
import org.koin.core.definition.Definition

val favoritesViewModelDefinition: Definition<FavoritesViewModel> = {
    FavoritesViewModel(
        getFavoriteProfilesUseCase = get(),
        sendPokeUseCase = get(),
        updateCoinsUseCase = get(),
        updateFreeCoinsUseCase = get(),
        blockProfileUseCase = get(),
        addFriendshipUseCase = get(),
        getCurrentUserUseCase = get()
    )
}
