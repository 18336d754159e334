/*
 * Holds a success flag, a message and a list of `AvailableCountriesModel` entries.
 */
package com.lorveza.linduu.domain.models.responseModels

import com.lorveza.linduu.domain.models.entities.user.AvailableCountriesModel

data class AvailableCountriesResponseModel(val success: Boolean, val message: String, val data: List<AvailableCountriesModel>)
