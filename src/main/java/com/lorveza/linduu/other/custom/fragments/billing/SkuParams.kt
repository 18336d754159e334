/*
 * Builder that maps each product type to a list of SKUs, with add returning this for chaining.
 */
package com.lorveza.linduu.other.custom.fragments.billing

class SkuParams {
    private val map = mutableMapOf<String, List<String>>()

    /**
     * Adding the same product type again replaces its earlier list instead of appending to it.
     */
    fun add(productTypes: String, sku: String) = apply {
        map.put(productTypes, listOf(sku))
    }

    fun add(productTypes: String, skus: List<String>) = apply {
        map.put(productTypes, skus)
    }

    /**
     * Returns null for a product type that was never added.
     */
    operator fun get(productTypes: String) = map.get(productTypes)
}
