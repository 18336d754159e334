/*
 * Recycler row that shows an action's icon and title, plus a coin count in some cases. FastAdapter
 * inflates item_action, builds the holder through getViewHolder, fills it from the
 * ActionItemDataModel in bindView, and clears it in unbindView before the view is reused.
 */
package com.lorveza.linduu.other.items

import android.view.View

import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible
import kotlinx.android.synthetic.main.item_action.view.*

class ActionItem(val model: ActionItemDataModel) : AbstractItem<ActionItem.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.item_action

    override val type: Int
        get() = R.id.fastadapter_action_item_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<ActionItem>(view) {

        override fun bindView(item: ActionItem, payloads: List<Any>) {
            val data = item.model
            view.ivIcon.setImageResource(data.iconRes)
            view.tvTitle.text = view.context.getString(data.titleRes)
            // The coin group is made visible only when coins is not 69. bindView never hides the
            // group itself, so its hidden state comes from unbindView, which calls gone() on it.
            if (data.coins != 69) {
                view.groupCoins.visible()
                view.tvCoins.text = data.coins.toString()
            }
        }

        override fun unbindView(item: ActionItem) {
            view.ivIcon.setImageDrawable(null)
            view.groupCoins.gone()
            view.tvTitle.text = null
            view.tvCoins.text = null
        }
    }
}
