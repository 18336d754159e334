package com.lorveza.linduu.domain.models.entities.user

/**
 * A coin offer of a payment provider; extra is the store SKU.
 */
data class OffersModel(
    val offerId: Int,
    val cost: String,
    val coins: Int,
    val currency: String?,
    val provider: String,
    val extra: String
)
