/*
 * Recycler row that shows a chat message's text in the item_chat_right_message layout. It is built
 * and bound the same way as ChatLeftMessageItem, but under its own type id.
 */
package com.lorveza.linduu.other.items

import android.view.View

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.MessageModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.android.synthetic.main.item_chat_right_message.view.*

class ChatRightMessageItem(val messageModel: MessageModel) : AbstractItem<ChatRightMessageItem.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.item_chat_right_message

    override val type: Int
        get() = R.id.fastadapter_chat_right_message_item_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<ChatRightMessageItem>(view) {

        override fun bindView(item: ChatRightMessageItem, payloads: List<Any>) {
            // Only the text is bound. The holder keeps just the view and no reference to the item,
            // so unbindView only has to clear tvMessage to keep old text off a recycled row.
            view.tvMessage.text = item.messageModel.text
        }

        override fun unbindView(item: ChatRightMessageItem) {
            view.tvMessage.text = null
        }
    }
}
