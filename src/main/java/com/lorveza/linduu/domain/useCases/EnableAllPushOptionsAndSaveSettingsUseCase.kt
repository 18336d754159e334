/*
 * Enables all push options through the repository, then saves the settings from the response's
 * data; callers receive only the Boolean from the save.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.EnableOrDisableAllPushOptionsDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class EnableAllPushOptionsAndSaveSettingsUseCase(
    repository: Repository,
    private val enableAllPushOptionsUseCase: EnableAllPushOptionsUseCase,
    private val saveSettingsUseCase: SaveSettingsUseCase
) : BaseRxUseCase<EnableOrDisableAllPushOptionsDataModel, Boolean>(repository) {
    override fun start(arg: EnableOrDisableAllPushOptionsDataModel?): Observable<Boolean> {
        // Each emitted response starts its own save through flatMap, so several emissions would
        // mean several saves.
        return enableAllPushOptionsUseCase.start(arg).flatMap {
            saveSettingsUseCase.start(it.data)
        }
    }
}
