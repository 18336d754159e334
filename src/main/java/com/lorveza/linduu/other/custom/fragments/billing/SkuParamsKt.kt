/*
 * Extensions that turn a checkout Sku price into display text.
 */
@file:JvmName("SkuParamsKt")

package com.lorveza.linduu.other.custom.fragments.billing

import java.util.Currency

import kotlin.math.roundToInt

import org.solovyev.android.checkout.Sku

/**
 * The amount is in millionths, so 4990000 gives 4.99.
 */
val Sku.Price.price: Float get() = this.amount / 1_000_000f

val Sku.Price.currencySymbol: String
    get() = Currency.getInstance(this.currency).symbol

/**
 * 4.99 in a currency whose symbol is $ rounds to "$ 5"; a null Sku gives the text NaN.
 */
fun Sku?.formatFullPrice() = this?.let { sku ->
    val detailedPrice: Sku.Price = sku.detailedPrice
    "${detailedPrice.currencySymbol} ${detailedPrice.price.roundToInt()}"
} ?: "NaN"
