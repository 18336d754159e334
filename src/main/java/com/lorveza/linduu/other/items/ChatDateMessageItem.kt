/*
 * Recycler row that serves as a date separator in a chat list. FastAdapter inflates
 * item_chat_date, binds the message's ts string into tvDate, and clears it on unbind so a recycled
 * holder shows no stale date.
 */
package com.lorveza.linduu.other.items

import android.view.View

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.MessageModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.android.synthetic.main.item_chat_date.view.*

class ChatDateMessageItem(val messageModel: MessageModel) : AbstractItem<ChatDateMessageItem.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.item_chat_date

    override val type: Int
        get() = R.id.fastadapter_chat_date_item_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<ChatDateMessageItem>(view) {

        override fun bindView(item: ChatDateMessageItem, payloads: List<Any>) {
            // ts is shown unchanged, so any date formatting must be done before the model reaches
            // this item.
            view.tvDate.text = item.messageModel.ts
        }

        override fun unbindView(item: ChatDateMessageItem) {
            view.tvDate.text = null
        }
    }
}
