/*
 * Tells the fast adapter's diff how to match notification rows: rows with equal user ids count as
 * the same item, and that item counts as unchanged while its type stays equal.
 */
package com.lorveza.linduu.presentation.main.notifications.callback

import com.lorveza.linduu.other.items.NotificationItem
import com.mikepenz.fastadapter.diff.DiffCallback

class FeedsListDiffCallback : DiffCallback<NotificationItem> {
    override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
        return oldItem.model.userId == newItem.model.userId
    }

    override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
        return oldItem.model.type == newItem.model.type
    }

    override fun getChangePayload(oldItem: NotificationItem, oldItemPosition: Int, newItem: NotificationItem, newItemPosition: Int) {
    }
}
