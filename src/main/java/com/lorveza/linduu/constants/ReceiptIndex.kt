/*
 * Fixed positions of the receipt, offer id and user id inside an ordered sequence.
 */
package com.lorveza.linduu.constants

object ReceiptIndex {
    const val RECEIPT = 0
    const val OFFER_ID = 1
    const val USER_ID = 2
}
