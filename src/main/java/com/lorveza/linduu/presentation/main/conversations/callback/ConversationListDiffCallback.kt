/*
 * Tells FastAdapter's diff which conversation items are the same entry and whether their contents
 * changed, judged by the userId and timestamp of each item's model.
 */
package com.lorveza.linduu.presentation.main.conversations.callback

import com.lorveza.linduu.other.items.ConversationItem
import com.mikepenz.fastadapter.diff.DiffCallback

class ConversationListDiffCallback : DiffCallback<ConversationItem> {

    override fun areItemsTheSame(oldItem: ConversationItem, newItem: ConversationItem): Boolean {
        // Two items with equal userId count as one row even if their other fields differ.
        return oldItem.model.userId == newItem.model.userId
    }

    override fun areContentsTheSame(oldItem: ConversationItem, newItem: ConversationItem): Boolean {
        // Only timestamp is compared, so other model changes with an equal timestamp count as no
        // change.
        return oldItem.model.timestamp == newItem.model.timestamp
    }

    // No partial-update payload; items are rebound fully
    override fun getChangePayload(oldItem: ConversationItem, oldItemPosition: Int, newItem: ConversationItem, newItemPosition: Int) {
    }
}
