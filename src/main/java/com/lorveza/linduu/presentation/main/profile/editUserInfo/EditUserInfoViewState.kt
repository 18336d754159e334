package com.lorveza.linduu.presentation.main.profile.editUserInfo

import com.lorveza.linduu.domain.models.entities.user.MaritalStatusModel
import com.lorveza.linduu.domain.models.entities.user.SearchingModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Represents a state of view (screen)
 */
data class EditUserInfoViewState(
	val drawData: DisposableValue<Boolean>? = null,
	val drawAllSearchingData: DisposableValue<List<SearchingModel>>? = null,
	val drawAllMaritalStatusData: DisposableValue<List<MaritalStatusModel>>? = null,
	val showLoader: DisposableValue<Boolean>? = null,
	val showError: DisposableValue<Throwable>? = null
)
