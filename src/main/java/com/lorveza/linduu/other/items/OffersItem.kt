/*
 * Shows one coin offer as a row in a FastAdapter list and sends taps on that row to a
 * caller-supplied callback. FastAdapter inflates item_offers, wraps it in ViewHolder, then calls
 * bindView to fill the icon and title from the OffersModel and unbindView when the row is
 * recycled. OffersItemClickEvent is registered separately with the adapter, attaches to whole rows
 * of this item type and hands the tapped position and model to its lambda.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.OffersModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class OffersItem(val model: OffersModel) : AbstractItem<OffersItem.ViewHolder>() {

    override val layoutRes = R.layout.item_offers
    /**
     * Lets FastAdapter tell this row kind apart from other item kinds in the same adapter.
     */
    override val type = R.id.fastadapter_offers_item_id
    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<OffersItem>(view) {

        override fun bindView(item: OffersItem, payloads: List<Any>) {
            val offer = item.model

            (view.findViewById<View>(R.id.ivIcon) as AppCompatImageView).setImageResource(R.drawable.ic_offers_coins)

            // Case-sensitive match: only the exact string USD picks the dollar sign, and any other
            // value, including lowercase usd, gets the euro sign. For example, coins 100, cost
            // 4.99 and currency USD fill the template with 100, 4.99 and $.
            if (item.model.currency == "USD") {
                (view.findViewById<View>(R.id.tvTitle) as AppCompatTextView).text =
                    view.context.getString(R.string.offers_item_template_text, offer.coins, offer.cost, "$")
            } else {
                (view.findViewById<View>(R.id.tvTitle) as AppCompatTextView).text =
                    view.context.getString(R.string.offers_item_template_text, offer.coins, offer.cost, "€")
            }
        }

        // Clears the icon and title so a recycled row never shows the previous offer.
        override fun unbindView(item: OffersItem) {
            (view.findViewById<View>(R.id.ivIcon) as AppCompatImageView).setImageDrawable(null)
            (view.findViewById<View>(R.id.tvTitle) as AppCompatTextView).text = null
        }
    }

    class OffersItemClickEvent(
        private val onCheckedClickListener: (position: Int, model: OffersModel) -> Unit
    ) : ClickEventHook<OffersItem>() {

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
            fastAdapter: FastAdapter<OffersItem>,
            item: OffersItem
        ) {
            onCheckedClickListener.invoke(position, item.model)
        }
    }
}
