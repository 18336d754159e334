/*
 * Turns a FriendModel into a FastAdapter row with a name, an age and an image whose URL is
 * base_url joined to the model's image path. The ViewHolder writes these three views in bindView
 * and nulls all three in unbindView. Two click hooks hand the adapter position and the model to
 * caller-supplied lambdas. One listens on the btnMore image view and the other on the row's root
 * view.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.FriendModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class FriendItem(val model: FriendModel) : AbstractItem<FriendItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder =
        ViewHolder(v)

    override val layoutRes: Int get() =
        R.layout.item_friend

    /**
     * This view-type id is distinct from the favorite item's id even though both bind the same
     * kinds of fields. Reusing it would let FastAdapter mix up holders of the two classes.
     */
    override val type: Int get() =
        R.id.fastadapter_friends_item_id


    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<FriendItem>(view) {

        override fun bindView(item: FriendItem, payloads: List<Any>) {
            // There is no separator between base_url and the image path, so the slash must come
            // from one side or the other.
            val baseUrl = view.context.getString(R.string.base_url)
            view.findViewById<AppCompatTextView>(R.id.tvName).text = item.model.username
            view.findViewById<AppCompatTextView>(R.id.tvAge).text = item.model.age.toString()
            view.findViewById<SimpleDraweeView>(R.id.ivImage).setImageURI(baseUrl + item.model.image)
        }

        /**
         * All three bound views are cleared, matching exactly what bindView sets.
         */
        override fun unbindView(item: FriendItem) {
            view.findViewById<SimpleDraweeView>(R.id.ivImage).setImageDrawable(null)
            view.findViewById<AppCompatTextView>(R.id.tvName).text = null
            view.findViewById<AppCompatTextView>(R.id.tvAge).text = null
        }
    }

    class FriendItemBottonMoreClickEvent(private val onSwitcherClickListener: (Int, FriendModel) -> Unit) :
        ClickEventHook<FriendItem>() {
        /**
         * Holders of other item types get null, so this hook only attaches to rows of this class.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.btnMore)
            } else null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<FriendItem>,
            item: FriendItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }

    class FriendItemClickEvent(private val onSwitcherClickListener: (Int, FriendModel) -> Unit) :
        ClickEventHook<FriendItem>() {
        /**
         * The listener goes on the root itemView, so a tap anywhere on the row that no clickable
         * child handles lands here.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder)
                viewHolder.itemView
            else null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<FriendItem>,
            item: FriendItem
        ) {
            onSwitcherClickListener.invoke(position, item.model)
        }
    }
}
