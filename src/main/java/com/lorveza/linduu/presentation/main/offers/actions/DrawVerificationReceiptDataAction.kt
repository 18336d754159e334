/*
 * Stores the verification receipt passed in at construction as verificationData of the next offers
 * state. It copies the remaining fields, so a loader or error value set earlier stays in place.
 */
package com.lorveza.linduu.presentation.main.offers.actions

import com.lorveza.linduu.domain.models.dataModels.VerificationReceiptDataModel
import com.lorveza.linduu.presentation.main.offers.OffersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawVerificationReceiptDataAction(private val model: VerificationReceiptDataModel) : ViewStateAction<OffersViewState> {

    override fun newState(oldState: OffersViewState): OffersViewState {
        return oldState.copy(
            verificationData = DisposableValue(model)
        )
    }
}
