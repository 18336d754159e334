/*
 * Exception whose message property returns the text given at construction.
 */
package com.lorveza.linduu.other.interceptors.exceptions

class CustomErrorException(override val message: String) : Exception()
