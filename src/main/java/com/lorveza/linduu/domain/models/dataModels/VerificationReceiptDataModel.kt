/*
 * Describes a purchase receipt sent for verification, with Gson serializing the provider name,
 * receipt and offer id.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class VerificationReceiptDataModel(@SerializedName("providerName")
                                        val providerName: String = "google",
                                        @SerializedName("receipt")
                                        val receipt: String,
                                        @SerializedName("offerId")
                                        val offerId: String,
                                        @Transient
                                        val userId: Int = -1
)
