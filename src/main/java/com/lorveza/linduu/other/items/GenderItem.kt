/*
 * Shows one selectable option, a title next to a checkbox, as a FastAdapter row backed by
 * GenderItemDataModel. bindView copies the model's title and isChecked onto the row, and
 * GenderItemClickEvent reports taps on the checkbox by position and title.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class GenderItem(
    val model: GenderItemDataModel
) : AbstractItem<GenderItem.ViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_edit_user_info_gender_id

    override val layoutRes: Int
        get() = R.layout.item_edit_user_info

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<GenderItem>(view) {

        override fun bindView(item: GenderItem, payloads: List<Any>) {
            view.findViewById<AppCompatTextView>(R.id.tvTitle).apply {
                text = item.model.title
            }
            view.findViewById<AppCompatCheckBox>(R.id.checkbox).apply {
                // The checkbox state comes only from the model on each bind, so a tap that is not
                // written back to model.isChecked is undone when the row is bound again.
                isChecked = item.model.isChecked
            }
        }

        /**
         * Nothing is cleared here because every bind overwrites both views.
         */
        override fun unbindView(item: GenderItem) = Unit
    }

    class GenderItemClickEvent(
        private val onCheckedClickListener: (position: Int, String) -> Unit
    ) : ClickEventHook<GenderItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView.findViewById<AppCompatCheckBox>(R.id.checkbox)
            } else null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<GenderItem>,
            item: GenderItem
        ) {
            // Passes the option's title and not the model, so the caller identifies the choice by
            // its label.
            onCheckedClickListener.invoke(position, item.model.title)
        }
    }
}
