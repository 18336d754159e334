/*
 * Binds a chat message to the right-side holder. A "message" type shows only its text, and any
 * other type takes the gift path, which shows an image plus a caption when one exists. Items match
 * by id within this class only, and content matches by model equality.
 */
package com.lorveza.linduu.presentation.main.chat.renderers

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.MessageModel
import com.bravodex.autoadapter.renderables.OrderableRenderer
import com.bravodex.generated.ChatRightMessageItemRendererViewHolder
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible

class ChatRightMessageItemRenderer(messageModel: MessageModel):
    MessageItemRenderer<ChatRightMessageItemRendererViewHolder>(messageModel) {
    override fun areItemsTheSame(other: OrderableRenderer<*>): Boolean {
        return (other is ChatRightMessageItemRenderer) && messageModel.id == other.messageModel.id
    }

    override fun areContentsTheSame(other: OrderableRenderer<*>): Boolean {
        return messageModel == (other as ChatRightMessageItemRenderer).messageModel
    }

    override fun apply(vh: ChatRightMessageItemRendererViewHolder) {
        // Each branch sets the visibility of every view it uses, so the result does not depend on
        // an earlier apply on the same holder.
        if(messageModel.type == "message"){
            vh.tvGiftMessage.gone()
            vh.tvMessage.visible()
            vh.ivImage.gone()
            vh.tvMessage.text = messageModel.text
        } else {
            vh.tvMessage.gone()
            vh.ivImage.visible()
            // The image address is base_url followed by the gift's image field, with nothing
            // inserted between them.
            val url = vh.context.getString(R.string.base_url)
            messageModel.gift?.let {
                vh.ivImage.setImageURI(url + it.image)
                if(it.message.isNotEmpty()){
                    vh.tvGiftMessage.visible()
                    vh.tvGiftMessage.text = it.message
                } else {
                    vh.tvGiftMessage.gone()
                }
            } ?: run {
                vh.ivImage.gone()
                vh.tvGiftMessage.gone()
            }
        }
    }
}
