/*
 * String keys for stored session, access-token and push-token values.
 */
package com.lorveza.linduu.constants

object Keys {
    const val KEY_SESSION_HEADER = "KEY_SESSION_HEADER"
    const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
    /**
     * The stored value keeps the KEY_ prefix that this constant's name drops.
     */
    const val FCM_TOKEN = "KEY_FCM_TOKEN"
}
