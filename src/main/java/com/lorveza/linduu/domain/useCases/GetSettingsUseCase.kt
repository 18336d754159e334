/*
 * Fetches the settings model from the repository, ignoring the argument and adding no processing
 * of its own.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.SettingModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetSettingsUseCase(repository: Repository) : BaseRxUseCase<Unit, SettingModel>(repository){
    override fun start(arg: Unit?) = repository.getSettings()
}
