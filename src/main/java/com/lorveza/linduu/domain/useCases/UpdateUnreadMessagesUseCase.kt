package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.UnreadMessagesDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class UpdateUnreadMessagesUseCase(
    repository: Repository
) : BaseRxUseCase<UnreadMessagesDataModel, Boolean>(repository) {
    override fun start(arg: UnreadMessagesDataModel?): Observable<Boolean> =
        repository.updateUnreadMessages(arg!!)
}
