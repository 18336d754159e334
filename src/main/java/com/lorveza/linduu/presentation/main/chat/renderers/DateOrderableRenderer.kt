/*
 * Orders chat renderers by date. The cast in compareTo requires every compared item to extend this
 * class.
 */
package com.lorveza.linduu.presentation.main.chat.renderers

import com.bravodex.autoadapter.renderables.AutoViewHolder
import com.bravodex.autoadapter.renderables.OrderableRenderer
import java.util.Date

abstract class DateOrderableRenderer<vh: AutoViewHolder>(val date: Date) : OrderableRenderer<vh>() {
    override fun compareTo(other: OrderableRenderer<*>): Int {
        return date.compareTo((other as DateOrderableRenderer<*>).date)
    }
}
