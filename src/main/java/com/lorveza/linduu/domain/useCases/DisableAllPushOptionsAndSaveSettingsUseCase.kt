/*
 * Disables all push options through the repository, then passes the response's data to the
 * settings save and emits that save's Boolean.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.EnableOrDisableAllPushOptionsDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class DisableAllPushOptionsAndSaveSettingsUseCase(
    repository: Repository,
    private val disableAllPushOptionsUseCase: DisableAllPushOptionsUseCase,
    private val saveSettingsUseCase: SaveSettingsUseCase
) : BaseRxUseCase<EnableOrDisableAllPushOptionsDataModel, Boolean>(repository) {
    override fun start(arg: EnableOrDisableAllPushOptionsDataModel?): Observable<Boolean> {
        // flatMap starts the save only after the disable emits, so an error from the disable ends
        // the stream without saving anything.
        return disableAllPushOptionsUseCase.start(arg).flatMap {
            saveSettingsUseCase.start(it.data)
        }
    }
}
