/*
 * Fetches blocked users for the given request straight from the repository; a null arg throws
 * NullPointerException before the call.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.BlockedUserProfilesDataModel
import com.lorveza.linduu.domain.models.entities.user.BlockedUserModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetBlockedUserProfilesUseCase(repository: Repository) : BaseRxUseCase<BlockedUserProfilesDataModel, List<BlockedUserModel>>(repository) {
    override fun start(arg: BlockedUserProfilesDataModel?) = repository.getBlockedUsers(arg!!)
}
