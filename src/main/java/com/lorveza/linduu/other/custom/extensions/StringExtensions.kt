package com.lorveza.linduu.other.custom.extensions

import java.security.MessageDigest

/**
 * Lower-case hex MD5 of the UTF-8 bytes: the password hash the server keeps.
 */
fun String.toMD5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
