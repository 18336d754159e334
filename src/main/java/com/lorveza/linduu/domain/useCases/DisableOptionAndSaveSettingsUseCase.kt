/*
 * Disables one option through the repository, then saves the settings carried in the response's
 * data and emits the save's Boolean result.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.DisableOptionDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class DisableOptionAndSaveSettingsUseCase(
    repository: Repository,
    private val disableOptionUseCase: DisableOptionUseCase,
    private val saveSettingsUseCase: SaveSettingsUseCase
) : BaseRxUseCase<DisableOptionDataModel, Boolean>(repository) {
    override fun start(arg: DisableOptionDataModel?): Observable<Boolean> {
        // A null arg is passed on as is, and DisableOptionUseCase rejects it with
        // NullPointerException.
        return disableOptionUseCase.start(arg).flatMap {
            saveSettingsUseCase.start(it.data)
        }
    }
}
