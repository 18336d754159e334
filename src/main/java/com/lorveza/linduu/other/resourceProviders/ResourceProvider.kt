/*
 * Abstraction for looking up string resources, plain or with one format argument.
 */
package com.lorveza.linduu.other.resourceProviders

interface ResourceProvider {
    fun getString(resId: Int): String
    fun getString(resId: Int, value: String): String
}
