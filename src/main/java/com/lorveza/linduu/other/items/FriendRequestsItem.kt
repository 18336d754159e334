/*
 * Renders one FriendRequestsModel as a FastAdapter list row with a name, an age and an image, and
 * offers two click hooks for that row. The adapter inflates item_friend, creates the ViewHolder,
 * calls bindView to fill the views and calls unbindView to clear them when the row is recycled.
 * The image address is the base_url string resource with the model's image path appended.
 * FriendRequestsItemClickEvent listens on the whole row and FriendRequestsButtonMoreItemClickEvent
 * listens only on btnMore, and both pass the adapter position and the item's model.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.FriendRequestsModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class FriendRequestsItem(
    val model: FriendRequestsModel
) : AbstractItem<FriendRequestsItem.ViewHolder>() {

    /**
     * Adapter view-type key: view holders are reused only among items that return the same id.
     */
    override val type: Int
        get() = R.id.fastadapter_friend_requests_item_id

    override val layoutRes: Int
        get() = R.layout.item_friend

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<FriendRequestsItem>(view) {

        override fun bindView(item: FriendRequestsItem, payloads: List<Any>) {
            val url = view.context.getString(R.string.base_url)
            view.findViewById<AppCompatTextView>(R.id.tvName).apply {
                text = item.model.username
            }
            view.findViewById<AppCompatTextView>(R.id.tvAge).apply {
                // The age is shown through toString, so an age of 23 displays as "23".
                text = item.model.age.toString()
            }
            view.findViewById<SimpleDraweeView>(R.id.ivImage).apply {
                setImageURI(url + item.model.image)
            }
        }

        /**
         * Clearing the image and both texts keeps a recycled row from briefly showing the previous
         * request until the next bind.
         */
        override fun unbindView(item: FriendRequestsItem) {
            view.findViewById<SimpleDraweeView>(R.id.ivImage).apply {
                setImageDrawable(null)
            }
            view.findViewById<AppCompatTextView>(R.id.tvName).apply {
                text = null
            }
            view.findViewById<AppCompatTextView>(R.id.tvAge).apply {
                text = null
            }
        }
    }

    class FriendRequestsItemClickEvent(
        private val onSwitcherClickListener: (position: Int, FriendRequestsModel) -> Unit
    ) : ClickEventHook<FriendRequestsItem>() {
        /**
         * Returning the root itemView attaches the listener to the entire row, and for any other
         * holder type null means no listener.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView
            } else null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<FriendRequestsItem>,
            item: FriendRequestsItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }

    class FriendRequestsButtonMoreItemClickEvent(
        private val onSwitcherClickListener: (position: Int, FriendRequestsModel) -> Unit
    ) : ClickEventHook<FriendRequestsItem>() {
        /**
         * Attaches only to the btnMore icon, so this hook reports taps on that button and not on
         * the rest of the row.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.btnMore)
            } else null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<FriendRequestsItem>,
            item: FriendRequestsItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }
}
