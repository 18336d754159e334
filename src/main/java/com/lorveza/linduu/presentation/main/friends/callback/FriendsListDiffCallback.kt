/*
 * Tells FastAdapter's diff which FriendItem rows match, by the model's userId, and which are
 * unchanged, by model equality.
 */
package com.lorveza.linduu.presentation.main.friends.callback

import com.lorveza.linduu.other.items.FriendItem
import com.mikepenz.fastadapter.diff.DiffCallback

class FriendsListDiffCallback : DiffCallback<FriendItem> {

    override fun areItemsTheSame(oldItem: FriendItem, newItem: FriendItem): Boolean {
        return oldItem.model.userId == newItem.model.userId
    }

    override fun areContentsTheSame(oldItem: FriendItem, newItem: FriendItem): Boolean {
        return oldItem.model == newItem.model
    }

    /**
     * Unit is returned for every changed pair, so the payload is never null.
     */
    override fun getChangePayload(oldItem: FriendItem, oldItemPosition: Int, newItem: FriendItem, newItemPosition: Int): Any {
        return Unit
    }
}
