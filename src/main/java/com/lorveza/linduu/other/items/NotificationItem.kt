/*
 * Shows a feed notification as a FastAdapter row with a type icon, the sender's image and name, a
 * description and a formatted date. The icon is picked by matching the model's type string. The
 * image address is base_url plus the model's image path. DateHelper converts the timestamp to
 * local time before formatting it. Only the sender image is clickable, and a tap passes the
 * position and the feed model to a callback.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.FeedsModel
import com.lorveza.linduu.other.helpers.DateHelper
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.android.synthetic.main.item_notification.view.*

class NotificationItem(
    val model: FeedsModel
) : AbstractItem<NotificationItem.ViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_notification_item_id

    override val layoutRes: Int
        get() = R.layout.item_notification

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(
        private val view: View
    ) : FastAdapter.ViewHolder<NotificationItem>(view) {

        override fun bindView(item: NotificationItem, payloads: List<Any>) {
            val url = view.context.getString(R.string.base_url)

            // Only these five exact type strings set an icon. Any other value leaves ivIcon
            // untouched, so such a row shows whatever unbind or the layout left there.
            when (item.model.type) {
                "friendship" -> {
                    view.ivIcon.setImageResource(R.drawable.ic_notification_friend_add)
                }

                "friendship-request" -> {
                    view.ivIcon.setImageResource(R.drawable.ic_notification_friend_accepted)
                }

                "gift" -> {
                    view.ivIcon.setImageResource(R.drawable.ic_notification_gift)
                }

                "poke" -> {
                    view.ivIcon.setImageResource(R.drawable.ic_notification_poke)
                }

                "visit" -> {
                    view.ivIcon.setImageResource(R.drawable.ic_notification_visit)
                }
            }

            view.ivImage.setImageURI(url + item.model.image)
            view.tvName.text = item.model.userName
            view.tvContent.text = item.model.description

            // The raw timestamp is parsed to a local date first, and the conversation and feed
            // formatter then turns that date into display text.
            val date = DateHelper.parseDateToLocal(item.model.ts)
            view.tvDate.text = DateHelper.getConversationAndFeedsDateString(date)
        }

        // Only the icon and the name are cleared here. The image, content and date are overwritten
        // on the next bind.
        override fun unbindView(item: NotificationItem) {
            view.ivIcon.setImageDrawable(null)
            view.tvName.text = null
        }
    }

    class NotificationItemClickEvent(
        private val onClickListener: (Int, FeedsModel) -> Unit
    ) : ClickEventHook<NotificationItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            // The listener is set on the sender image alone, so taps elsewhere on the row do not
            // reach this callback.
            if (viewHolder is ViewHolder) {
                return viewHolder.itemView.ivImage
            }
            return null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<NotificationItem>,
            item: NotificationItem
        ) {
            onClickListener.invoke(position, item.model)
        }
    }
}
