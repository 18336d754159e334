/*
 * Recycler row for a blocked user that shows age, name and picture, and offers two click hooks.
 * The ViewHolder fills its views from BlockedUserModel and clears them on unbind.
 * BlockedUserItemClickEvent listens on the whole row and BlockedUserItemMoreButtonClickEvent on
 * its btnMore button. Each hook passes the adapter position and the item's model to a lambda the
 * caller supplies.
 */
package com.lorveza.linduu.other.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.BlockedUserModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.android.synthetic.main.item_blocked_user.view.*

class BlockedUserItem(val model: BlockedUserModel) : AbstractItem<BlockedUserItem.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.item_blocked_user

    override val type: Int
        get() = R.id.fastadapter_blocked_user_item_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<BlockedUserItem>(view) {

        override fun bindView(item: BlockedUserItem, payloads: List<Any>) {
            view.tvAge.text = item.model.age.toString()
            view.tvName.text = item.model.username
            // The image address is the base_url string resource with model.image appended
            // directly. No separator is added, so model.image must already fit as a suffix of that
            // base.
            view.ivImage.setImageURI("${view.context.getString(R.string.base_url)}${item.model.image}")
        }

        override fun unbindView(item: BlockedUserItem) {
            view.ivImage.setImageDrawable(null)
            view.tvAge.text = null
            view.tvName.text = null
        }
    }

    class BlockedUserItemClickEvent(private val onClickListener: (position: Int, model: BlockedUserModel) -> Unit) : ClickEventHook<BlockedUserItem>() {

        /**
         * Returning the row's root view means a tap anywhere on the row fires this hook. Holders
         * of any other type return null and get no listener.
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
            fastAdapter: FastAdapter<BlockedUserItem>,
            item: BlockedUserItem
        ) {
            onClickListener.invoke(position, item.model)
        }
    }

    class BlockedUserItemMoreButtonClickEvent(private val onClickListener: (position: Int, model: BlockedUserModel) -> Unit) : ClickEventHook<BlockedUserItem>() {

        /**
         * Only the btnMore child is targeted, so this hook fires for that button and not for taps
         * elsewhere on the row.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView.btnMore
            } else {
                null
            }
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<BlockedUserItem>,
            item: BlockedUserItem
        ) {
            onClickListener.invoke(position, item.model)
        }
    }
}
