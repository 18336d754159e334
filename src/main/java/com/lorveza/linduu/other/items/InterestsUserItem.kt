/*
 * Lists one interest with a title and an on/off switch, using the item_edit_interests layout.
 * bindView copies the model's text and isChecked into the views. The click hook listens on the
 * switch alone and passes the position and model to a caller's lambda. Nothing here writes
 * isChecked back to the model, so the switch state after a rebind comes from the model as the
 * caller left it.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.InterestItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class InterestsUserItem(
    val model: InterestItem
) : AbstractItem<InterestsUserItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.item_edit_interests

    override val type: Int
        get() = R.id.fastadapter_interest_id


    class ViewHolder(
        val view: View
    ) : FastAdapter.ViewHolder<InterestsUserItem>(view) {


        override fun bindView(item: InterestsUserItem, payloads: List<Any>) {
            val model = item.model
            view.findViewById<AppCompatTextView>(R.id.tvTitle).text = model.text
            // isChecked is set on every bind, so a recycled row takes its switch state from the
            // newly bound model.
            view.findViewById<SwitchCompat>(R.id.switcher).isChecked = model.isChecked

        }

        override fun unbindView(item: InterestsUserItem) {
            // Only the title is cleared, and the switch state is overwritten by the next bindView.
            view.findViewById<AppCompatTextView>(R.id.tvTitle).text = null
        }
    }

    class InterestsUserItemClickEvent(
        private val onSwitcherClickListener: (position: Int, data: InterestItem) -> Unit
    ) : ClickEventHook<InterestsUserItem>() {
        /**
         * The hook is bound to the SwitchCompat rather than the row, so taps elsewhere on the row
         * are not forwarded.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView.findViewById<SwitchCompat>(R.id.switcher)
            } else {
                null
            }
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<InterestsUserItem>,
            item: InterestsUserItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }
}
