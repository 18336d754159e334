/*
 * Resolves string resources through the held Context; the two-argument form puts value into the
 * resource's format placeholders.
 */
package com.lorveza.linduu.other.resourceProviders

import android.content.Context

class ResourceProviderImpl(private val context: Context) :
    ResourceProvider {
    override fun getString(resId: Int): String {
        return context.getString(resId)
    }

    override fun getString(resId: Int, value: String): String {
        return context.getString(resId, value)
    }
}
