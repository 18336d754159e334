/*
 * Exception holding a required message string and no other state.
 */
package com.lorveza.linduu.other.interceptors.exceptions

class ServerSideException(override val message: String) : Exception()
