/*
 * Holds a success flag and a `SettingModel` of enabled push codes.
 */
package com.lorveza.linduu.domain.models.responseModels

import com.lorveza.linduu.domain.models.entities.user.SettingModel

data class EnableOptionResponseModel(val success: Boolean, val data: SettingModel)
