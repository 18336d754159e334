package com.lorveza.linduu.presentation.main.filter

import com.lorveza.linduu.domain.models.dataModels.FilterDataModel
import com.lorveza.linduu.domain.models.entities.user.FilterModel
import com.lorveza.linduu.domain.models.entities.user.SearchCountriesModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * All fields default to null, so the initial state carries nothing to draw.
 */
data class FilterViewState(
    val drawUserData: DisposableValue<UserModel>? = null,
    val drawSearchCountriesData: DisposableValue<List<SearchCountriesModel>>? = null,
    val drawFilterData: DisposableValue<FilterModel>? = null,
    val drawSuccessState: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val success: DisposableValue<Boolean>? = null,
    val goToSearchScreen: DisposableValue<FilterDataModel>? = null
)
