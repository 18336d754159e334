/*
 * Shows one sent poke as a list row with the recipient's name, age and photo, and exposes two tap
 * hooks over it. FastAdapter inflates item_poke, wraps it in ViewHolder, and calls bindView to
 * fill it and unbindView before reuse. OutgoingPokeItemButtonMoreClickEvent attaches only to the
 * btnMore view inside the row, while OutgoingPokeItemClickEvent attaches to the whole row. Each
 * must be registered with the adapter, and each passes the tapped position and model to its own
 * lambda.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.OutgoingPokesModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class OutgoingPokeItem(val model: OutgoingPokesModel) : AbstractItem<OutgoingPokeItem.ViewHolder>() {

    override val layoutRes get() = R.layout.item_poke
    override val type get() = R.id.fastadapter_outgoing_poke_item_id
    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<OutgoingPokeItem>(view) {

        override fun bindView(item: OutgoingPokeItem, payloads: List<Any>) {
            // The photo path is concatenated directly after this string, and no separator is
            // inserted.
            val baseUrl = view.context.getString(R.string.base_url)
            (view.findViewById<View>(R.id.tvName) as AppCompatTextView).text = item.model.username
            (view.findViewById<View>(R.id.tvAge) as AppCompatTextView).text = item.model.age.toString()
            (view.findViewById<View>(R.id.ivImage) as SimpleDraweeView)
                .setImageURI(baseUrl + item.model.image)
        }

        // Clears the image and texts so a recycled row shows nothing stale until the next bind.
        override fun unbindView(item: OutgoingPokeItem) {
            (view.findViewById<View>(R.id.ivImage) as SimpleDraweeView).setImageDrawable(null)
            (view.findViewById<View>(R.id.tvName) as AppCompatTextView).text = null
            (view.findViewById<View>(R.id.tvAge) as AppCompatTextView).text = null
        }
    }

    class OutgoingPokeItemButtonMoreClickEvent(
        private val onSwitcherClickListener: (position: Int, model: OutgoingPokesModel) -> Unit
    ) : ClickEventHook<OutgoingPokeItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                // If the row has no btnMore, the nullable cast lets null through, and then no
                // listener is attached instead of the cast throwing.
                viewHolder.itemView.findViewById<View>(R.id.btnMore) as AppCompatImageView?
            } else {
                null
            }
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<OutgoingPokeItem>,
            item: OutgoingPokeItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }

    class OutgoingPokeItemClickEvent(
        private val onSwitcherClickListener: (position: Int, model: OutgoingPokesModel) -> Unit
    ) : ClickEventHook<OutgoingPokeItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            // Targets the whole row, unlike the btnMore hook above; other holder types get null
            // and no listener.
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView
            } else {
                null
            }
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<OutgoingPokeItem>,
            item: OutgoingPokeItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }
}
