/*
 * Supplies the field-less PaymentViewState object as the payment screen's only state.
 */
package com.lorveza.linduu.presentation.main.payment

import com.bravodex.mvvm.viewModels.BaseViewModel

class PaymentViewModel : BaseViewModel<PaymentViewState>() {

    override fun getInitialState() = PaymentViewState
}
