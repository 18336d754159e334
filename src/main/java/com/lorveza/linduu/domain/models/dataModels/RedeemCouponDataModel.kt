/*
 * Wraps one coupon code in a single JSON field named coupon.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class RedeemCouponDataModel(
    @SerializedName("coupon") val coupon: String
)
