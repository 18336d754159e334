/*
 * Unblocks a profile by forwarding the UnBlockProfileDataModel to repository.unBlockProfile and
 * returning its response Observable unchanged.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.UnBlockProfileDataModel
import com.lorveza.linduu.domain.models.responseModels.UnBlockProfileResponseModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class UnBlockProfileUseCase(repository: Repository) : BaseRxUseCase<UnBlockProfileDataModel, UnBlockProfileResponseModel>(repository) {

    override fun start(arg: UnBlockProfileDataModel?): Observable<UnBlockProfileResponseModel> {
        // With !!, a null argument throws NullPointerException during start instead of producing
        // an Observable error.
        return repository.unBlockProfile(arg!!)
    }
}
