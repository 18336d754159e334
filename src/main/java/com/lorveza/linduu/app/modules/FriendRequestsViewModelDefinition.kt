/*
 * Builds a FriendRequestsViewModel; each get() resolves its parameter type from Koin at creation,
 * so a missing binding fails then.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.friendRequests.FriendRequestsViewModel
import org.koin.core.definition.Definition

val friendRequestsViewModelDefinition: Definition<FriendRequestsViewModel> = {
    FriendRequestsViewModel(
        getFriendRequestsUseCase = get(),
        blockProfileUseCase = get(),
        acceptFriendshipUseCase = get(),
        rejectFriendshipUseCase = get(),
    )
}
