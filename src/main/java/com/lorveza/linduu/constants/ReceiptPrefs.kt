/*
 * Key strings for storing a receipt token, an offer id and a user id.
 */
package com.lorveza.linduu.constants

object ReceiptPrefs {
    const val TOKEN = "TOKEN"
    const val OFFER_ID = "OFFER_ID"
    const val USER_ID = "USER_ID"
}
