/*
 * Shows a SettingItemDataModel as a tappable settings row with an icon and a localized title.
 * FastAdapter inflates item_settings_action and binds it through ViewHolder, which clears the icon
 * and title on unbind so that recycled rows start empty. SettingActionItemClickEvent, once added
 * to the adapter, turns a tap anywhere on the row into a callback carrying the position and model.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.android.synthetic.main.item_settings_action.view.*

class SettingActionItem(
    val model: SettingItemDataModel
) : AbstractItem<SettingActionItem.ViewHolder>() {

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<SettingActionItem>(view) {

        override fun bindView(item: SettingActionItem, payloads: List<Any>) {
            val dataModel = item.model
            view.ivIcon.setImageResource(dataModel.iconRes)
            // titleRes is a string resource ID, so it is resolved through the view's context and
            // follows the current locale.
            view.tvTitle.text = view.context.getString(dataModel.titleRes)
        }

        override fun unbindView(item: SettingActionItem) {
            view.ivIcon.setImageDrawable(null)
            view.tvTitle.text = null
        }
    }

    override val type: Int
        get() = R.id.fastadapter_setting_action_item_id

    override val layoutRes: Int
        get() = R.layout.item_settings_action

    override fun getViewHolder(v: View): ViewHolder =
        ViewHolder(v)

    class SettingActionItemClickEvent(
        private val onCheckedClickListener: (
            position: Int,
            dataModel: SettingItemDataModel
        ) -> Unit
    ) : ClickEventHook<SettingActionItem>() {

        // The listener sits on the entire row view, not on any child view.
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            if (viewHolder is ViewHolder) viewHolder.itemView else null

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<SettingActionItem>,
            item: SettingActionItem
        ) {
            onCheckedClickListener(position, item.model)
        }
    }
}
