/*
 * Acts as a Koin definition function: each invoke builds a new BlockedUsersViewModel from two use
 * cases looked up in the caller's scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetBlockedUserProfilesUseCase
import com.lorveza.linduu.domain.useCases.UnBlockProfileUseCase
import com.lorveza.linduu.presentation.main.blockedUsers.BlockedUsersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BlockedUsersViewModelDefinition : Function2<Scope, DefinitionParameters, BlockedUsersViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BlockedUsersViewModel {
        // Arguments are positional, so their order must match the order of the view model
        // constructor's parameters.
        return BlockedUsersViewModel(
            scope.get<GetBlockedUserProfilesUseCase>(),
            scope.get<UnBlockProfileUseCase>(),
        )
    }
}
