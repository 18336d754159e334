/*
 * Presents a GiftModel as a FastAdapter row showing its name, its image and its coin cost.
 * bindView fills the three views and unbindView clears them, so a reused row never keeps the
 * previous gift's content.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.GiftModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class GiftOverviewItem(
    val giftModel: GiftModel
) : AbstractItem<GiftOverviewItem.ViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_gift_overview_item_id

    override val layoutRes: Int
        get() = R.layout.item_gift_overview

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<GiftOverviewItem>(view) {

        override fun bindView(item: GiftOverviewItem, payloads: List<Any>) {
            view.findViewById<AppCompatTextView>(R.id.tvGiftTitle).apply {
                text = item.giftModel.name
            }
            val url = view.context.getString(R.string.base_url)
            view.findViewById<SimpleDraweeView>(R.id.ivGiftImage).apply {
                // No separator is inserted between base_url and the image path, so the stored path
                // must form a valid address when appended exactly as it is.
                setImageURI(url + item.giftModel.image)
            }
            view.findViewById<AppCompatTextView>(R.id.tvCoinsCost).apply {
                // The cost is converted to a string and passed as the template's argument, so a
                // cost of 50 is inserted as "50" wherever gift_price_template places it.
                text = view.context.getString(R.string.gift_price_template, item.giftModel.cost.toString())
            }
        }

        override fun unbindView(item: GiftOverviewItem) {
            view.findViewById<SimpleDraweeView>(R.id.ivGiftImage).apply {
                setImageDrawable(null)
            }
            view.findViewById<AppCompatTextView>(R.id.tvGiftTitle).apply {
                text = null
            }
            view.findViewById<AppCompatTextView>(R.id.tvCoinsCost).apply {
                text = null
            }
        }
    }
}
