/*
 * Renders a chat date header from the inherited date, and treats two headers as the same item when
 * their dates are equal.
 */
package com.lorveza.linduu.presentation.main.chat.renderers

import com.lorveza.linduu.other.helpers.DateHelper
import com.bravodex.autoadapter.renderables.OrderableRenderer
import com.bravodex.generated.ChatDateItemRendererViewHolder
import java.util.Date

class ChatDateItemRenderer(date: Date): 
    DateOrderableRenderer<ChatDateItemRendererViewHolder>(date) {
    override fun areItemsTheSame(other: OrderableRenderer<*>): Boolean {
        return date == (other as DateOrderableRenderer<*>).date
    }

    /**
     * The shown text depends only on the date, so items already matched by date need no further
     * content check.
     */
    override fun areContentsTheSame(other: OrderableRenderer<*>): Boolean {
        return true
    }

    override fun apply(vh: ChatDateItemRendererViewHolder) {
        vh.tvDate.text = DateHelper.getDateForChat(date)
    }
}
