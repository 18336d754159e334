// Stand-in for the com.bravodex.autoadapter library (not served): the base of the generated view holders.
package com.bravodex.autoadapter.renderables

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class AutoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context get() = itemView.context

    fun findViewById(id: Int): View = itemView.findViewById(id)
}
