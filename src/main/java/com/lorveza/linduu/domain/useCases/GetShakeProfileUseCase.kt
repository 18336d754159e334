/*
 * Requests the shake profile from the repository and keeps only its first emission, so the stream
 * completes after one value.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.responseModels.ShakeProfileResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetShakeProfileUseCase(repository: Repository) : BaseRxUseCase<Unit, ShakeProfileResponseModel>(repository) {
    override fun start(arg: Unit?) = repository.getShakeProfile().take(1)
}
