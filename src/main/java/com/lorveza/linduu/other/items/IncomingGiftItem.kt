/*
 * Renders an IncomingGiftsModel as a FastAdapter row with a name, an age and two images, and
 * offers a click hook for the whole row. bindView loads ivImage from model.image and ivGift from
 * model.giftImage, each prefixed by the base_url string resource. unbindView clears all four views
 * so a recycled row drops the previous entry. IncomingGiftItemClickEvent forwards the tapped row's
 * adapter position and model to the caller's lambda.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.IncomingGiftsModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class IncomingGiftItem(
    val model: IncomingGiftsModel
) : AbstractItem<IncomingGiftItem.ViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_incoming_gift_item_id

    override val layoutRes: Int
        get() = R.layout.item_gift

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<IncomingGiftItem>(view) {

        override fun bindView(item: IncomingGiftItem, payloads: List<Any>) {
            // base_url is read once here and reused for both image addresses.
            val url = view.context.getString(R.string.base_url)
            view.findViewById<AppCompatTextView>(R.id.tvName).apply {
                text = item.model.username
            }
            view.findViewById<AppCompatTextView>(R.id.tvAge).apply {
                text = item.model.age.toString()
            }
            view.findViewById<SimpleDraweeView>(R.id.ivImage).apply {
                setImageURI(url + item.model.image)
            }
            view.findViewById<SimpleDraweeView>(R.id.ivGift).apply {
                setImageURI(url + item.model.giftImage)
            }
        }

        /**
         * Both drawees are emptied, not only ivImage, so a reused row cannot pair one entry's text
         * with another entry's gift picture.
         */
        override fun unbindView(item: IncomingGiftItem) {
            view.findViewById<SimpleDraweeView>(R.id.ivImage).apply {
                setImageDrawable(null)
            }
            view.findViewById<SimpleDraweeView>(R.id.ivGift).apply {
                setImageDrawable(null)
            }
            view.findViewById<AppCompatTextView>(R.id.tvName).apply {
                text = null
            }
            view.findViewById<AppCompatTextView>(R.id.tvAge).apply {
                text = null
            }
        }
    }

    class IncomingGiftItemClickEvent(
        private val onClickListener: (position: Int, IncomingGiftsModel) -> Unit
    ) : ClickEventHook<IncomingGiftItem>() {
        /**
         * Only holders of this item's ViewHolder type get the listener, which is attached to their
         * root view; returning null skips every other row type.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView
            } else null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<IncomingGiftItem>,
            item: IncomingGiftItem
        ) {
            onClickListener.invoke(position, item.model)
        }
    }
}
