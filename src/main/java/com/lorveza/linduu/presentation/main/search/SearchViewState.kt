/*
 * Holds state for the search package as an immutable data class whose fields are all nullable
 * DisposableValue wrappers. The action classes build each new state by copying an old one and
 * replacing a single field.
 */
package com.lorveza.linduu.presentation.main.search

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * A default-constructed instance has every field set to null.
 */
data class SearchViewState(
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val profiles: DisposableValue<List<SearchProfilesModel>>? = null,
    val goToFilterScreen: DisposableValue<Boolean>? = null,
    val locationAccessDenied: DisposableValue<Boolean>? = null,
    val shakingRequestSuccess: DisposableValue<Boolean>? = null,
    val unSuccess: DisposableValue<String>? = null,
    val goToUserScreen: DisposableValue<UserDataModel>? = null
)
