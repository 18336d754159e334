/*
 * A single object with no fields, so the payment screen carries no view state.
 */
package com.lorveza.linduu.presentation.main.payment

object PaymentViewState {}
