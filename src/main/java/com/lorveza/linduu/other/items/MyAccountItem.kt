/*
 * Displays one account menu entry as a FastAdapter row with an icon and a title, both taken from
 * resource ids in its data model. The view holder looks up the title string through the view's
 * context when it binds, and it clears the image and the text when it unbinds. The click hook
 * listens on the whole row and passes the position and the data model to a callback.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.android.synthetic.main.item_my_account.view.*

class MyAccountItem(
    val model: MyAccountItemDataModel
) : AbstractItem<MyAccountItem.ViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_my_account_item_id

    override val layoutRes: Int
        get() = R.layout.item_my_account

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(
        private val view: View
    ) : FastAdapter.ViewHolder<MyAccountItem>(view) {

        override fun bindView(item: MyAccountItem, payloads: List<Any>) {
            view.ivImage.setImageResource(item.model.iconRes)
            view.tvTitle.text = view.context.getString(item.model.titleRes)
        }

        override fun unbindView(item: MyAccountItem) {
            // Clearing on unbind drops the drawable that a recycled row would otherwise still
            // hold.
            view.ivImage.setImageDrawable(null)
            view.tvTitle.text = null
        }
    }

    class MyAccountItemClickEvent(
        private val onClickListener: (Int, MyAccountItemDataModel) -> Unit
    ) : ClickEventHook<MyAccountItem>() {

        /**
         * The whole item view is the click target, not a child widget.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            if (viewHolder is ViewHolder) {
                return viewHolder.itemView
            }
            return null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<MyAccountItem>,
            item: MyAccountItem
        ) {
            onClickListener(position, item.model)
        }
    }
}
