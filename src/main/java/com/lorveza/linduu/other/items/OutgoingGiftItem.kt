/*
 * Renders one sent gift as a list row showing the recipient's name, age, photo and gift picture,
 * and forwards row taps to a callback. FastAdapter inflates item_gift, builds ViewHolder and calls
 * bindView with an OutgoingGiftItem, then calls unbindView before the holder is reused.
 * OutgoingGiftItemClickEvent must be added to the adapter as an event hook; it attaches to full
 * rows of this type and passes the position and model to its lambda.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.OutgoingGiftsModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class OutgoingGiftItem(val model: OutgoingGiftsModel) : AbstractItem<OutgoingGiftItem.ViewHolder>() {

    override val layoutRes = R.layout.item_gift

    override val type = R.id.fastadapter_outgoing_gift_item_id

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<OutgoingGiftItem>(view) {

        override fun bindView(item: OutgoingGiftItem, payloads: List<Any>) {
            // Both image paths are joined directly onto this string with no separator added, so
            // any slash must come from one of the two parts.
            val baseUrl = view.context.getString(R.string.base_url)
            (view.findViewById<View>(R.id.tvName) as AppCompatTextView).text = item.model.username
            (view.findViewById<View>(R.id.tvAge) as AppCompatTextView).text = item.model.age.toString()
            (view.findViewById<View>(R.id.ivImage) as SimpleDraweeView).setImageURI(
                baseUrl + item.model.image
            )
            (view.findViewById<View>(R.id.ivGift) as SimpleDraweeView).setImageURI(
                baseUrl + item.model.giftImage
            )
        }

        // Drops both images and both texts so a reused holder shows nothing from the previous gift
        // while the next bind loads.
        override fun unbindView(item: OutgoingGiftItem) {
            (view.findViewById<View>(R.id.ivImage) as SimpleDraweeView).setImageDrawable(null)
            (view.findViewById<View>(R.id.ivGift) as SimpleDraweeView).setImageDrawable(null)
            (view.findViewById<View>(R.id.tvName) as AppCompatTextView).text = null
            (view.findViewById<View>(R.id.tvAge) as AppCompatTextView).text = null
        }
    }

    class OutgoingGiftItemClickEvent(
        private val onClickListener: (position: Int, model: OutgoingGiftsModel) -> Unit
    ) : ClickEventHook<OutgoingGiftItem>() {

        /**
         * Null for any other holder type means the hook attaches no listener there.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView
            } else {
                null
            }
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<OutgoingGiftItem>,
            item: OutgoingGiftItem
        ) {
            onClickListener.invoke(position, item.model)
        }
    }
}
