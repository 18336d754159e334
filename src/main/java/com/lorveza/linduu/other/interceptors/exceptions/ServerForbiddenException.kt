/*
 * Exception whose message property returns the constructor text, with no cause.
 */
package com.lorveza.linduu.other.interceptors.exceptions

class ServerForbiddenException(override val message: String) : Exception()
