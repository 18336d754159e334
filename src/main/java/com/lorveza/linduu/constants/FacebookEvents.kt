/*
 * Analytics event-name strings gathered in one object so that callers share a single spelling.
 * Every value has the same prefix, and changing a value changes the event name that gets recorded.
 */
package com.lorveza.linduu.constants

object FacebookEvents {
    const val SIGN_IN = "dc_user_logged_in"
    const val SIGN_OUT = "dc_user_logged_out"
    const val SIGN_UP = "dc_user_sign_up"
    const val SIGN_UP_COMPLETED = "dc_user_sign_up_completed"
    const val DID_SEARCH = "dc_user_search_profiles"
    const val SEND_POKE = "dc_user_send_poke"
    const val SEND_MESSAGE = "dc_user_send_message"
    const val SEND_FRIEND_REQUEST = "dc_user_send_friend_request"
    const val SHAKE_TO_LAND = "dc_user_shake_to_land"
}
