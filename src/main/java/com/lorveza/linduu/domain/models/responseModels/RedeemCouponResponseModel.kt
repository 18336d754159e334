/*
 * Holds a success flag, a numeric id and a message text.
 */
package com.lorveza.linduu.domain.models.responseModels

data class RedeemCouponResponseModel(val success: Boolean, val id: Int, val message: String)
