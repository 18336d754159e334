/*
 * Blocks a profile by handing the request model to the repository and returning the response
 * stream without mapping; a null argument throws before any request.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.responseModels.BlockProfileResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class BlockProfileUseCase(repository: Repository) : BaseRxUseCase<BlockProfileDataModel, BlockProfileResponseModel>(repository) {
    override fun start(arg: BlockProfileDataModel?): Observable<BlockProfileResponseModel> {
        return repository.blockProfile(arg!!)
    }
}
