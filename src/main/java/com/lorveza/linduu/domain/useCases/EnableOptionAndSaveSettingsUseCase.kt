/*
 * Enables one option, then saves the settings that arrive in the response's data, and emits
 * whatever Boolean the save produces.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.EnableOptionDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class EnableOptionAndSaveSettingsUseCase(
    repository: Repository,
    private val enableOptionUseCase: EnableOptionUseCase,
    private val saveSettingsUseCase: SaveSettingsUseCase
) : BaseRxUseCase<EnableOptionDataModel, Boolean>(repository) {
    override fun start(arg: EnableOptionDataModel?): Observable<Boolean> {
        // Errors from either the enable or the save reach the subscriber, and the save never
        // starts if the enable fails.
        return enableOptionUseCase.start(arg).flatMap {
            saveSettingsUseCase.start(it.data)
        }
    }
}
