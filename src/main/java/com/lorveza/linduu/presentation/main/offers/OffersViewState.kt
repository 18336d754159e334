/*
 * Holds the offers screen's state as an immutable snapshot: each field stays null until one of the
 * actions sets it through copy, which leaves the other fields as they were.
 */
package com.lorveza.linduu.presentation.main.offers

import com.lorveza.linduu.domain.models.dataModels.VerificationReceiptDataModel
import com.lorveza.linduu.domain.models.entities.user.OffersModel
import com.bravodex.mvvm.models.DisposableValue

data class OffersViewState(
    val drawData: DisposableValue<List<OffersModel>>? = null,
    val verificationData: DisposableValue<VerificationReceiptDataModel>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val dismissLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null
)
