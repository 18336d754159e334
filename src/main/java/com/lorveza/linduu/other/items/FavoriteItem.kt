/*
 * Turns a FavoriteModel into a FastAdapter row showing a name, an age and an image loaded from
 * base_url plus the model's image path. Every field written in bindView is cleared again in
 * unbindView before the holder is recycled. Two click hooks attach to the row. One listens on the
 * more button and the other on the whole root view, and both forward the adapter position and the
 * model to a caller's lambda.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.FavoriteModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class FavoriteItem(val model: FavoriteModel) : AbstractItem<FavoriteItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder =
            ViewHolder(v)

    override val layoutRes: Int get() =
            R.layout.item_favorite

    override val type: Int get() =
            R.id.fastadapter_favorite_item_id


    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<FavoriteItem>(view) {

        override fun bindView(item: FavoriteItem, payloads: List<Any>) {
            // The base URL is read from resources on every bind and joined to the model's image
            // path by plain concatenation.
            val baseUrl = view.context.getString(R.string.base_url)
            view.findViewById<AppCompatTextView>(R.id.tvName).text = item.model.username
            // The age is turned into a string before it is shown in the text view.
            view.findViewById<AppCompatTextView>(R.id.tvAge).text = item.model.age.toString()
            view.findViewById<SimpleDraweeView>(R.id.ivImage).setImageURI(baseUrl + item.model.image)
        }

        /**
         * Unbinding clears the image and both texts, so a recycled row never shows the previous
         * favorite while it is rebound.
         */
        override fun unbindView(item: FavoriteItem) {
            view.findViewById<SimpleDraweeView>(R.id.ivImage).setImageDrawable(null)
            view.findViewById<AppCompatTextView>(R.id.tvName).text = null
            view.findViewById<AppCompatTextView>(R.id.tvAge).text = null
        }

    }

    /**
     * This hook attaches only to the btnMore image view inside the row.
     */
    class FavoriteItemMoreButtonClickEvent(private val onSwitcherClickListener: (Int, FavoriteModel) -> Unit) : ClickEventHook<FavoriteItem>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.btnMore)
            } else null
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<FavoriteItem>, item: FavoriteItem) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }

    /**
     * This hook attaches to the holder's root view, so it covers the whole row rather than a
     * single child view.
     */
    class FavoriteItemClickEvent(private val onSwitcherClickListener: (Int, FavoriteModel) -> Unit) : ClickEventHook<FavoriteItem>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder)
                viewHolder.itemView
            else null
        }
        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<FavoriteItem>, item: FavoriteItem) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }
}
