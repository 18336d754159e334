/*
 * Turns a ConversationModel into a FastAdapter row and provides three click hooks for that row.
 * The nested ViewHolder fills the avatar, name, message text, count badge and formatted date when
 * the row is bound, and clears the avatar and name when it is unbound. Each hook attaches to a
 * different child of the row (the inner ConstraintLayout, the avatar image, the delete button).
 * Each passes the clicked adapter position and the item's model to a lambda supplied by the
 * caller.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.ConversationModel
import com.lorveza.linduu.other.custom.views.BadgeView
import com.lorveza.linduu.other.helpers.DateHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class ConversationItem(val model: ConversationModel) : AbstractItem<ConversationItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder =
            ViewHolder(v)

    override val layoutRes: Int get() =
            R.layout.item_conversation

    /**
     * FastAdapter uses this id to tell this item class apart from other item types in the same
     * adapter, so it must not be shared with another item class.
     */
    override val type: Int get() =
            R.id.fastadapter_conversation_item_id

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<ConversationItem>(view) {

        override fun bindView(item: ConversationItem, payloads: List<Any>) {
            // The image path is appended to the base_url resource by plain string concatenation
            // with no separator added, so the model's image must already be relative to that base.
            val baseUrl = view.context.getString(R.string.base_url)
            view.findViewById<SimpleDraweeView>(R.id.ivImage).setImageURI(baseUrl + item.model.image)
            view.findViewById<AppCompatTextView>(R.id.tvName).text = item.model.userName
            view.findViewById<AppCompatTextView>(R.id.tvContent).text = item.model.text
            view.findViewById<BadgeView>(R.id.bvCount).setCounter(item.model.count.toInt())
            // The timestamp is first converted to local time, then formatted by DateHelper for
            // display in the list.
            val date = DateHelper.parseDateToLocal(item.model.timestamp)
            view.findViewById<AppCompatTextView>(R.id.tvDate).text = DateHelper.getConversationAndFeedsDateString(date)

        }

        /**
         * Only the avatar and name are reset here; the text, badge and date stay as they are until
         * the next bindView overwrites them.
         */
        override fun unbindView(item: ConversationItem) {
            view.findViewById<SimpleDraweeView>(R.id.ivImage).setImageDrawable(null)
            view.findViewById<AppCompatTextView>(R.id.tvName).text = null
        }

    }

    class ConversationItemClickEvent(private val onClickListener: (Int, ConversationModel) -> Unit) : ClickEventHook<ConversationItem>() {
        /**
         * FastAdapter offers every holder in the adapter to this hook; returning null for holders
         * of other types means no listener is attached to them.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                // This targets the ConstraintLayout with id itemView inside the row, not the
                // holder's root itemView.
                viewHolder.itemView.findViewById<ConstraintLayout>(R.id.itemView)
            } else null
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ConversationItem>, item: ConversationItem) {
            // The position is the one FastAdapter reports at click time, so it reflects the
            // current list rather than the list at bind time.
            onClickListener.invoke(position, item.model)
        }
    }

    class ConversationItemImageClickEvent(private val onClickListener: (Int, ConversationModel) -> Unit) : ClickEventHook<ConversationItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView.findViewById<SimpleDraweeView>(R.id.ivImage)
            } else null
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ConversationItem>, item: ConversationItem) {
            onClickListener.invoke(position, item.model)
        }
    }

    class ConversationDeleteClickEvent(private val onClickListener: (Int, ConversationModel) -> Unit) : ClickEventHook<ConversationItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is ViewHolder) {
                viewHolder.itemView.findViewById<AppCompatTextView>(R.id.btnDelete)
            } else null
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ConversationItem>, item: ConversationItem) {
            onClickListener.invoke(position, item.model)
        }
    }
}
