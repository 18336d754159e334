/*
 * Saves a settings model through the repository and returns its Boolean result stream; a null
 * argument throws NullPointerException at the !! before anything is saved.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class SaveSettingsUseCase (repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<com.lorveza.linduu.domain.models.entities.user.SettingModel, Boolean>(
        repository
    ) {
    override fun start(arg: com.lorveza.linduu.domain.models.entities.user.SettingModel?): Observable<Boolean> {
        return repository.saveSettings(arg!!)
    }
}
