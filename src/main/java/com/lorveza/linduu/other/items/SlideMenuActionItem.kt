/*
 * Supplies one FastAdapter list row for a slide menu action, showing the icon and title string
 * resources held in its ActionItemDataModel. The adapter inflates item_slide_menu_action and wraps
 * it in ViewHolder through getViewHolder. It then calls bindView when the row is shown and
 * unbindView when the row is recycled.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SlideMenuActionItem(
    val model: ActionItemDataModel
) : AbstractItem<SlideMenuActionItem.ViewHolder>() {

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<SlideMenuActionItem>(view) {

        override fun bindView(item: SlideMenuActionItem, payloads: List<Any>) {

            // The views are looked up again on every bind because the holder stores no view
            // references; titleRes is resolved to text through the view's context.
            view.findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(item.model.iconRes)
            view.findViewById<AppCompatTextView>(R.id.tvTitle).text = view.context.getString(item.model.titleRes)
        }

        /**
         * Clears both views so a recycled row shows no leftover icon or title until it is bound
         * again.
         */
        override fun unbindView(item: SlideMenuActionItem) {

            view.findViewById<AppCompatImageView>(R.id.ivIcon).setImageDrawable(null)
            view.findViewById<AppCompatTextView>(R.id.tvTitle).text = null
        }
    }

    override val layoutRes: Int
        get() = R.layout.item_slide_menu_action

    override val type: Int
        get() = R.id.fastadapter_slide_menu_action_item_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
}
