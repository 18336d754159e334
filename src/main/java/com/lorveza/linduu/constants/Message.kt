/*
 * Holds one integer marker, MY_MESSAGE, whose value is 1.
 */
package com.lorveza.linduu.constants

object Message {
    const val MY_MESSAGE = 1
}
