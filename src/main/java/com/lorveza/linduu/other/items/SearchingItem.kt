/*
 * Renders a SearchingModel as a row with a text label and a checkbox, reusing the
 * item_edit_user_info layout. bindView sets both views from the model on every bind.
 * SearchingItemClickEvent, registered with the adapter, listens only on the checkbox and reports
 * the row position together with the model's label string instead of the whole model.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.SearchingModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.android.synthetic.main.item_edit_user_info.view.*

class SearchingItem(
    val model: SearchingModel
) : AbstractItem<SearchingItem.ViewHolder>() {

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<SearchingItem>(view) {

        override fun bindView(item: SearchingItem, payloads: List<Any>) {
            view.tvTitle.text = item.model.text
            // The checkbox state is taken from the model on each bind; tapping the box does not
            // write back into isChecked here.
            view.checkbox.isChecked = item.model.isChecked
        }

        /**
         * Nothing is cleared, because every bind overwrites both the title and the checkbox.
         */
        override fun unbindView(item: SearchingItem) {

        }
    }

    override val type: Int
        get() = R.id.fastadapter_edit_user_info_searching_id

    override val layoutRes: Int
        get() = R.layout.item_edit_user_info

    override fun getViewHolder(v: View): ViewHolder =
        ViewHolder(v)

    class SearchingItemClickEvent(
        private val onCheckedClickListener: (
            position: Int,
            label: String
        ) -> Unit
    ) : ClickEventHook<SearchingItem>() {

        // Only this holder's checkbox receives the click listener, so taps on the title text are
        // not reported.
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            if (viewHolder is ViewHolder) viewHolder.itemView.checkbox else null

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<SearchingItem>,
            item: SearchingItem
        ) {
            // The callback receives the label rather than the display text or the model.
            onCheckedClickListener(position, item.model.label)
        }
    }
}
