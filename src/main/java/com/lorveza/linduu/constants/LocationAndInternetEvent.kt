/*
 * Immutable event that carries one integer status code to its subscribers.
 */
package com.lorveza.linduu.constants

data class LocationAndInternetEvent(val statusCode: Int)
