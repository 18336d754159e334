/*
 * Renders a static row with an icon and a title in a FastAdapter list, taking both as resource ids
 * from StaticTextItemDataModel. Binding and recycling work as in the slide menu action item, but
 * with the item_static_text layout and its own type id. That id puts these rows in their own
 * recycling pool.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lorveza.linduu.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class StaticTextItem(val model: StaticTextItemDataModel) : AbstractItem<StaticTextItem.ViewHolder>() {

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<StaticTextItem>(view) {

        override fun bindView(item: StaticTextItem, payloads: List<Any>) {

            view.findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(item.model.iconRes)
            view.findViewById<AppCompatTextView>(R.id.tvTitle).text = view.context.getString(item.model.titleRes)
        }

        /**
         * Resets the icon and title before the view is reused for another item.
         */
        override fun unbindView(item: StaticTextItem) {

            view.findViewById<AppCompatImageView>(R.id.ivIcon).setImageDrawable(null)
            view.findViewById<AppCompatTextView>(R.id.tvTitle).text = null
        }
    }

    override val layoutRes: Int
        get() = R.layout.item_static_text

    override val type: Int
        get() = R.id.fastadapter_static_text_item_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
}
