/*
 * Immutable event that carries the list position of a sent message.
 */
package com.lorveza.linduu.constants

data class MessageWasSentEvent(val position: Int)
