// Stand-in for the com.bravodex.autoadapter library (not served): a RecyclerView adapter kept in the renderers' order.
package com.bravodex.autoadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravodex.autoadapter.factories.AutoViewHolderFactory
import com.bravodex.autoadapter.renderables.AutoViewHolder
import com.bravodex.autoadapter.renderables.OrderableRenderer

class SortedAutoAdapter(private val factory: AutoViewHolderFactory) : RecyclerView.Adapter<AutoViewHolder>() {
    private var items: List<OrderableRenderer<*>> = emptyList()

    fun updateAll(items: List<OrderableRenderer<*>>) {
        this.items = items.sorted()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = factory.getLayoutId(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoViewHolder =
        factory.createViewHolder(parent, viewType)!!

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AutoViewHolder, position: Int) {
        (items[position] as OrderableRenderer<AutoViewHolder>).apply(holder)
    }
}
