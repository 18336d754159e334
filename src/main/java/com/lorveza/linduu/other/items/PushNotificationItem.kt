/*
 * Shows a PushNotificationItemDataModel as a list row with an icon, a localized title and a
 * switch, and reports switch taps through a separate click hook. The type and layoutRes values
 * tell FastAdapter how to inflate and reuse the row, and bindView copies the model into the views.
 * PushNotificationItemClickEvent must be registered with the adapter; it then passes the row
 * position and model to its callback.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.android.synthetic.main.item_push_notification.view.*

class PushNotificationItem(
    val model: PushNotificationItemDataModel
) : AbstractItem<PushNotificationItem.ViewHolder>() {

    class ViewHolder(
        val view: View
    ) : FastAdapter.ViewHolder<PushNotificationItem>(view) {

        override fun bindView(item: PushNotificationItem, payloads: List<Any>) {
            val dataModel = item.model
            view.ivIcon.setImageResource(dataModel.iconRes)
            view.tvTitle.text = view.context.getString(dataModel.titleRes)
            // The switch is set from isChecked on every bind, so unbindView can leave it alone
            // because the next bind overwrites it.
            view.switcher.isChecked = dataModel.isChecked
        }

        override fun unbindView(item: PushNotificationItem) {
            view.ivIcon.setImageDrawable(null)
            view.tvTitle.text = null
        }
    }

    override val type: Int
        get() = R.id.fastadapter_push_notification_item_id

    override val layoutRes: Int
        get() = R.layout.item_push_notification

    override fun getViewHolder(v: View): ViewHolder =
        ViewHolder(v)

    class PushNotificationItemClickEvent(
        private val onSwitcherClickListener: (
            position: Int,
            dataModel: PushNotificationItemDataModel
        ) -> Unit
    ) : ClickEventHook<PushNotificationItem>() {

        // Only the switch inside this holder's row gets the listener, so taps elsewhere on the row
        // are not reported; other holder types get no listener.
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            if (viewHolder is ViewHolder) viewHolder.itemView.switcher else null

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<PushNotificationItem>,
            item: PushNotificationItem
        ) {
            // The hook itself does not change isChecked, so keeping the model in step with the
            // switch is left to the callback.
            onSwitcherClickListener(position, item.model)
        }
    }
}
