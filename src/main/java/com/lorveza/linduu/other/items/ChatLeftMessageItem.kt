/*
 * Recycler row that shows a chat message's text in the item_chat_left_message layout. Its own type
 * id keeps its holders apart from the right-message and date rows, so FastAdapter never binds one
 * layout's views to another kind of item. bindView copies the text into tvMessage, and unbindView
 * clears it before reuse.
 */
package com.lorveza.linduu.other.items

import android.view.View

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.MessageModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.android.synthetic.main.item_chat_left_message.view.*

class ChatLeftMessageItem(val messageModel: MessageModel) : AbstractItem<ChatLeftMessageItem.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.item_chat_left_message

    override val type: Int
        get() = R.id.fastadapter_chat_left_message_item_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<ChatLeftMessageItem>(view) {

        override fun bindView(item: ChatLeftMessageItem, payloads: List<Any>) {
            view.tvMessage.text = item.messageModel.text
        }

        override fun unbindView(item: ChatLeftMessageItem) {
            view.tvMessage.text = null
        }
    }
}
