/*
 * Immutable state for the interests screen; every field starts as null, meaning nothing has been
 * set yet.
 */
package com.lorveza.linduu.presentation.main.profile.editInterests

import com.lorveza.linduu.domain.models.entities.user.InterestItem
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.bravodex.mvvm.models.DisposableValue

data class EditInterestsViewState(
    val drawData: DisposableValue<List<InterestItem>>? = null,
    val drawUserData: UserModel? = null,
    val drawSuccessState: DisposableValue<Boolean>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null
)
