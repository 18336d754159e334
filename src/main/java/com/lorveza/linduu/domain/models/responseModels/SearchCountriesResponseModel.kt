/*
 * Holds a success flag and a list of `SearchCountriesModel` rows, without a message.
 */
package com.lorveza.linduu.domain.models.responseModels

import com.lorveza.linduu.domain.models.entities.user.SearchCountriesModel

data class SearchCountriesResponseModel(val success: Boolean, val data: List<SearchCountriesModel>)
