/*
 * Holds everything the profile screen renders or reacts to; each action class builds the next
 * state by copying this one with a single field replaced.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.EditUserInfoModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every field defaults to null, so an empty constructor call gives a starting state with nothing
 * drawn, pending or failed.
 */
data class MyProfileViewState(
    val drawData: UserModel? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val goToEditUserInfoScreen: DisposableValue<EditUserInfoModel>? = null,
    val goToUserScreen: DisposableValue<UserDataModel>? = null,
    val unSuccess: DisposableValue<String>? = null,
    val shakingRequestSuccess: DisposableValue<Boolean>? = null,
    val imageNotVerifiedError: DisposableValue<Boolean>? = null,
    val goToInterestsCategoryScreen: DisposableValue<Boolean>? = null
)
