/*
 * Holds what the providers screen draws: a provider list, plus DisposableValue wrappers for the
 * loader, an error and the two navigation targets. Every field defaults to null, and
 * ProvidersFragment skips a null field.
 */
package com.lorveza.linduu.presentation.main.providers

import com.lorveza.linduu.domain.models.entities.user.ProvidersModel
import com.bravodex.mvvm.models.DisposableValue

data class ProvidersViewState(
    val drawData: List<ProvidersModel>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val goToOffersScreenState: DisposableValue<ProvidersModel>? = null,
    val goToRedeemCodeScreenState: DisposableValue<Boolean>? = null
)
