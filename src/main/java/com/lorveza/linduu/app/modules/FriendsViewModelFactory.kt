/*
 * Builds a FriendsViewModel for Koin by resolving each of its eight use-case dependencies from the
 * scope passed in at lookup time.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.DeleteFriendUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetFriendsUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UnBlockProfileUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.presentation.main.friends.FriendsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * FriendsViewModel factory
 */
internal object FriendsViewModelFactory : Function2<Scope, DefinitionParameters, FriendsViewModel> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): FriendsViewModel {
        // Arguments are positional and each has a distinct type, so reordering the constructor
        // breaks compilation rather than miswiring; any use case without a registered definition
        // makes resolution fail when this view model is requested.
        return FriendsViewModel(
            scope.get<GetFriendsUseCase>(),
            scope.get<SendPokeUseCase>(),
            scope.get<UpdateFreeCoinsUseCase>(),
            scope.get<UpdateCoinsUseCase>(),
            scope.get<BlockProfileUseCase>(),
            scope.get<UnBlockProfileUseCase>(),
            scope.get<DeleteFriendUseCase>(),
            scope.get<GetCurrentUserUseCase>()
        )
    }
}
