/*
 * Loads the authenticated profile, then stores it through SaveUserUseCase and emits that save's
 * Boolean.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.GetAuthProfileDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetAuthProfileUseCase(
    repository: Repository,
    private val saveUserUseCase: SaveUserUseCase
) : BaseRxUseCase<GetAuthProfileDataModel, Boolean>(repository) {
    /**
     * The whole repository result goes to the save rather than a data field, and a null arg throws
     * NullPointerException.
     */
    override fun start(arg: GetAuthProfileDataModel?) = repository.getAuthProfile(arg!!)
        .flatMap { saveUserUseCase.start(it) }
}
