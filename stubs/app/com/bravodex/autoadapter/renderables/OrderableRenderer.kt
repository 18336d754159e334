// Stand-in for the com.bravodex.autoadapter library (not served): a renderer that a sorted adapter orders.
package com.bravodex.autoadapter.renderables

abstract class OrderableRenderer<out VH : Any> : IRenderer<@UnsafeVariance VH>, Comparable<OrderableRenderer<*>> {
    abstract override fun compareTo(other: OrderableRenderer<*>): Int
    abstract fun areItemsTheSame(other: OrderableRenderer<*>): Boolean
    abstract fun areContentsTheSame(other: OrderableRenderer<*>): Boolean
}
