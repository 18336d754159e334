/*
 * Holds the location registration screen's state: navigation requests wrapped in DisposableValue
 * plus the chosen user location, all null until an action sets them.
 */
package com.lorveza.linduu.presentation.auth.registration.location

import com.lorveza.linduu.domain.models.dataModels.UserLocationModel
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.bravodex.mvvm.models.DisposableValue

data class RegistrationLocationViewState(
    val goToRegistrationCompleteScreen: DisposableValue<UserRegistrationDataModel>? = null,
    val goBack: DisposableValue<Boolean>? = null,
    val userLocation: UserLocationModel? = null
)
