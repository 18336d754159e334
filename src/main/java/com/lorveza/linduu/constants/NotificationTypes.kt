/*
 * Notification types, in both string-name and integer-code form. The integer codes cover 0 to 5,
 * declared out of order, with -1 as the unknown value.
 */
package com.lorveza.linduu.constants

object NotificationTypes {


    const val MESSAGE = "message"
    const val FRIEND_REQUEST = "friendship"
    const val POKE = "poke"
    const val VISIT = "visit"
    const val GIFT = "gift"
    const val UNKNOWN = "none"

    const val TYPE_POKE = 0
    const val TYPE_FRIEND_REQUEST = 1
    const val TYPE_VISIT = 3
    const val TYPE_MESSAGE = 4
    const val TYPE_TYPE_FRIEND_REQUEST_ACCEPTED = 5
    const val TYPE_GIFT = 2
    /**
     * Unlike the other TYPE_ constants, this one is a String, not an Int.
     */
    const val TYPE_FRIEND_REQUEST_ACCEPTED = "friendship-request"

    const val TYPE_UNKNOWN = -1

}
