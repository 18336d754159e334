/*
 * Renders one marital status choice as a FastAdapter row with the model text beside a checkbox.
 * The click hook attaches only to the checkbox and passes the adapter position and the model label
 * to a callback supplied by the caller. Nothing here writes the model's checked flag back.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.MaritalStatusModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.android.synthetic.main.item_edit_user_info.view.*

class MaritalStatusItem(
    val model: MaritalStatusModel,
) : AbstractItem<MaritalStatusItem.ViewHolder>() {

    // A distinct view type id keeps these rows from sharing recycled holders with other item
    // kinds.
    override val type: Int
        get() = R.id.fastadapter_edit_user_info_marital_status_id

    override val layoutRes: Int
        get() = R.layout.item_edit_user_info

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder constructor(
        private val view: View
    ) : FastAdapter.ViewHolder<MaritalStatusItem>(view) {

        override fun bindView(item: MaritalStatusItem, payloads: List<Any>) {
            view.tvTitle.text = item.model.text
            // The checked state is read from the model on every bind, so a recycled checkbox does
            // not keep another row's state.
            view.checkbox.isChecked = item.model.isChecked
        }

        override fun unbindView(item: MaritalStatusItem) {
        }
    }

    class MaritalStatusItemClickEvent constructor(
        private val onCheckedClickListener: (Int, String) -> Unit
    ) : ClickEventHook<MaritalStatusItem>() {

        /**
         * Holders of any other type return null, so no listener is attached to them.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView.checkbox
            } else {
                null
            }
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<MaritalStatusItem>,
            item: MaritalStatusItem
        ) {
            onCheckedClickListener(position, item.model.label)
        }
    }
}
