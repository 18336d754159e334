/*
 * Renders one incoming poke as a FastAdapter row. FastAdapter inflates item_poke from layoutRes,
 * creates the holder with getViewHolder, fills it in bindView and clears it in unbindView. Each of
 * the two ClickEventHook classes is registered on the adapter separately. Each one picks its
 * target view in onBind and passes the tapped position and this item's model to a caller's lambda.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.IncomingPokesModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class IncomingPokeItem(
    val model: IncomingPokesModel
) : AbstractItem<IncomingPokeItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.item_poke

    /**
     * FastAdapter uses this id as the RecyclerView view type, so it must not clash with other item
     * classes in the same adapter.
     */
    override val type: Int
        get() = R.id.fastadapter_poke_item_id


    class ViewHolder(
        private val view: View
    ) : FastAdapter.ViewHolder<IncomingPokeItem>(view) {


        override fun bindView(item: IncomingPokeItem, payloads: List<Any>) {
            // The image field is appended directly to the base_url string resource. For example,
            // base "B/" and image "p.jpg" give the URI "B/p.jpg".
            val base = view.context.getString(R.string.base_url)
            view.findViewById<AppCompatTextView>(R.id.tvName).text = item.model.username
            view.findViewById<AppCompatTextView>(R.id.tvAge).text = item.model.age.toString()
            view.findViewById<SimpleDraweeView>(R.id.ivImage)
                .setImageURI((base + item.model.image))
        }

        /**
         * Resetting every bound field stops a recycled row from showing the previous user until
         * the next bindView.
         */
        override fun unbindView(item: IncomingPokeItem) {
            view.findViewById<SimpleDraweeView>(R.id.ivImage).setImageDrawable(null)
            view.findViewById<AppCompatTextView>(R.id.tvName).text = null
            view.findViewById<AppCompatTextView>(R.id.tvAge).text = null
        }
    }

    class IncomingPokeItemButtonMoreClickEvent(
        private val onSwitcherClickListener: (position: Int, data: IncomingPokesModel) -> Unit
    ) : ClickEventHook<IncomingPokeItem>() {
        /**
         * Returning btnMore attaches the listener to that button alone. Returning null for other
         * holder types makes FastAdapter skip them.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.btnMore)
            } else {
                null
            }
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<IncomingPokeItem>,
            item: IncomingPokeItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }

    class IncomingPokeItemClickEvent(
        private val onSwitcherClickListener: (position: Int, data: IncomingPokesModel) -> Unit
    ) : ClickEventHook<IncomingPokeItem>() {
        /**
         * Targets the whole row, and its lambda has the same signature as the more-button hook.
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
            fastAdapter: FastAdapter<IncomingPokeItem>,
            item: IncomingPokeItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }
}
