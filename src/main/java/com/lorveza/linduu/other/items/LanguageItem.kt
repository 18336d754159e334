/*
 * Shows one language choice as a bundled icon and a localized title, using the item_language
 * layout. The model holds resource ids rather than strings or URLs. bindView resolves the ids
 * through the view's context, and unbindView clears both views. This file defines no click hook
 * for the row.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lorveza.linduu.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class LanguageItem(
    val model: LanguageItemDataModel
) : AbstractItem<LanguageItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.item_language

    override val type: Int
        get() = R.id.fastadapter_language_id


    class ViewHolder(
        private val view: View
    ) : FastAdapter.ViewHolder<LanguageItem>(view) {

        override fun bindView(item: LanguageItem, payloads: List<Any>) {
            // iconRes and titleRes are resource ids, so each must point to an existing drawable or
            // string, or the lookup fails at bind time.
            view.findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(item.model.iconRes)
            view.findViewById<AppCompatTextView>(R.id.tvTitle).text =
                view.context.getString(item.model.titleRes)

        }

        override fun unbindView(item: LanguageItem) {
            view.findViewById<AppCompatImageView>(R.id.ivImage).setImageDrawable(null)
            view.findViewById<AppCompatTextView>(R.id.tvTitle).text = null
        }
    }
}
