/*
 * Displays one outgoing visit as a list row with the visited user's name, age and photo, and
 * offers two tap hooks over that row. FastAdapter inflates item_visit, builds ViewHolder, calls
 * bindView to fill it from OutgoingVisitsModel, and calls unbindView before the holder is reused.
 * OutgoingVisitItemButtonMoreClickEvent targets only the btnMore view and
 * OutgoingVisitItemClickEvent the entire row. Both need registering with the adapter, and both
 * hand the tapped position and model to their lambda.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.OutgoingVisitsModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class OutgoingVisitItem(val model: OutgoingVisitsModel) : AbstractItem<OutgoingVisitItem.ViewHolder>() {

    override val layoutRes get() = R.layout.item_visit
    override val type get() = R.id.fastadapter_outgoing_visit_item_id
    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<OutgoingVisitItem>(view) {

        override fun bindView(item: OutgoingVisitItem, payloads: List<Any>) {
            // The photo path is appended right after this base string with no separator, so any
            // slash has to come from one side.
            val baseUrl = view.context.getString(R.string.base_url)
            (view.findViewById<View>(R.id.tvName) as AppCompatTextView).text = item.model.username
            (view.findViewById<View>(R.id.tvAge) as AppCompatTextView).text = item.model.age.toString()
            (view.findViewById<View>(R.id.ivImage) as SimpleDraweeView).setImageURI(
                baseUrl + item.model.image
            )
        }

        // Empties the photo and texts so the reused view carries nothing from the prior visit.
        override fun unbindView(item: OutgoingVisitItem) {
            (view.findViewById<View>(R.id.ivImage) as SimpleDraweeView).setImageDrawable(null)
            (view.findViewById<View>(R.id.tvName) as AppCompatTextView).text = null
            (view.findViewById<View>(R.id.tvAge) as AppCompatTextView).text = null
        }
    }

    class OutgoingVisitItemButtonMoreClickEvent(
        private val onSwitcherClickListener: (position: Int, model: OutgoingVisitsModel) -> Unit
    ) : ClickEventHook<OutgoingVisitItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                // If the row lacks btnMore, findViewById returns null, the nullable cast passes it
                // through, and the hook then attaches nothing.
                viewHolder.itemView.findViewById<View>(R.id.btnMore) as AppCompatImageView?
            } else {
                null
            }
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<OutgoingVisitItem>,
            item: OutgoingVisitItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }

    class OutgoingVisitItemClickEvent(
        private val onSwitcherClickListener: (position: Int, model: OutgoingVisitsModel) -> Unit
    ) : ClickEventHook<OutgoingVisitItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView
            } else {
                null
            }
        }

        /**
         * Receives the adapter position at tap time, and the lambda gets it together with the
         * item's model.
         */
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<OutgoingVisitItem>,
            item: OutgoingVisitItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }
}
