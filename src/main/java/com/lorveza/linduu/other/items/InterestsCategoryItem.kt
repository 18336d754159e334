/*
 * Shows one interest category as an icon plus title row. FastAdapter inflates
 * item_interests_category, binds the model's icon path and text, and clears both on unbind. A
 * single row-wide click hook forwards the position and category model to a caller's lambda.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.InterestsCategoriesModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class InterestsCategoryItem(
    val model: InterestsCategoriesModel
) : AbstractItem<InterestsCategoryItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.item_interests_category

    /**
     * This is the view-type id FastAdapter hands to RecyclerView for category rows.
     */
    override val type: Int
        get() = R.id.fastadapter_interests_category_item_id


    class ViewHolder(
        private val view: View
    ) : FastAdapter.ViewHolder<InterestsCategoryItem>(view) {


        override fun bindView(item: InterestsCategoryItem, payloads: List<Any>) {
            val base = view.context.getString(R.string.base_url)
            // The icon is loaded from base_url followed directly by the model's icon path. For
            // example, "B/" and "c.png" become "B/c.png".
            view.findViewById<SimpleDraweeView>(R.id.ivImage).setImageURI(base + item.model.icon)
            view.findViewById<AppCompatTextView>(R.id.tvTitle).text = item.model.text
        }

        /**
         * Resets both views so a reused holder shows no stale icon or title.
         */
        override fun unbindView(item: InterestsCategoryItem) {
            view.findViewById<SimpleDraweeView>(R.id.ivImage).setImageDrawable(null)
            view.findViewById<AppCompatTextView>(R.id.tvTitle).text = null
        }
    }

    class InterestsCategoryItemClickEvent(
        private val onCheckedClickListener: (position: Int, data: InterestsCategoriesModel) -> Unit
    ) : ClickEventHook<InterestsCategoryItem>() {
        /**
         * The listener goes on the whole itemView, but only for this item's ViewHolder. Other
         * holders return null and receive nothing.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView
            } else {
                null
            }
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<InterestsCategoryItem>,
            item: InterestsCategoryItem
        ) {
            onCheckedClickListener.invoke(position, item.model)
        }
    }
}
