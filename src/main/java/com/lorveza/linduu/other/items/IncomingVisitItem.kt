/*
 * Builds the row for one incoming visit and mirrors the poke item, but uses the item_visit layout
 * and its own view-type id. FastAdapter inflates the layout, wraps it with getViewHolder and calls
 * bindView and unbindView as rows are recycled. Two separately registered click hooks, one for the
 * more button and one for the whole row, send the adapter position and the IncomingVisitsModel to
 * caller lambdas.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.IncomingVisitsModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class IncomingVisitItem(
    val model: IncomingVisitsModel
) : AbstractItem<IncomingVisitItem.ViewHolder>() {
    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.item_visit

    /**
     * This id is the view type FastAdapter reports to RecyclerView. It keeps visit rows from being
     * recycled into holders of other item classes.
     */
    override val type: Int get() = R.id.fastadapter_incoming_visit_item_id


    class ViewHolder(
        private val view: View
    ) : FastAdapter.ViewHolder<IncomingVisitItem>(view) {


        override fun bindView(item: IncomingVisitItem, payloads: List<Any>) {
            // The base_url string is read on every bind and joined to the model's image path with
            // plain concatenation, with no separator added.
            val base = view.context.getString(R.string.base_url)
            view.findViewById<AppCompatTextView>(R.id.tvName).text = item.model.username
            view.findViewById<AppCompatTextView>(R.id.tvAge).text = item.model.age.toString()
            view.findViewById<SimpleDraweeView>(R.id.ivImage)
                .setImageURI((base + item.model.image))
        }

        /**
         * Clearing the image and texts here means a holder waiting for reuse keeps no earlier
         * visitor's data.
         */
        override fun unbindView(item: IncomingVisitItem) {
            view.findViewById<SimpleDraweeView>(R.id.ivImage).setImageDrawable(null)
            view.findViewById<AppCompatTextView>(R.id.tvName).text = null
            view.findViewById<AppCompatTextView>(R.id.tvAge).text = null
        }
    }

    class IncomingVisitItemButtonMoreClickEvent(
        private val onSwitcherClickListener: (position: Int, data: IncomingVisitsModel) -> Unit
    ) : ClickEventHook<IncomingVisitItem>() {
        /**
         * Only holders of this item's ViewHolder get a listener, and it goes on their btnMore
         * child. Any other holder yields null.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.btnMore)
            } else {
                null
            }
        }

        /**
         * The position comes from FastAdapter at click time, so it reflects the row's current
         * place in the list.
         */
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<IncomingVisitItem>,
            item: IncomingVisitItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }

    class IncomingVisitItemClickEvent(
        private val onSwitcherClickListener: (position: Int, data: IncomingVisitsModel) -> Unit
    ) : ClickEventHook<IncomingVisitItem>() {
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
            fastAdapter: FastAdapter<IncomingVisitItem>,
            item: IncomingVisitItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }
}
