/*
 * Guides FastAdapter's list diffing for friend requests: rows match by userId and count as
 * unchanged only when their whole models are equal.
 */
package com.lorveza.linduu.presentation.main.friendRequests.callback

import com.lorveza.linduu.other.items.FriendRequestsItem
import com.mikepenz.fastadapter.diff.DiffCallback

class FriendRequestsListDiffCallback : DiffCallback<FriendRequestsItem> {

    override fun areItemsTheSame(oldItem: FriendRequestsItem, newItem: FriendRequestsItem): Boolean {
        // Matching on userId alone lets a row stay in place when its other fields change.
        return oldItem.model.userId == newItem.model.userId
    }

    override fun areContentsTheSame(oldItem: FriendRequestsItem, newItem: FriendRequestsItem): Boolean {
        return oldItem.model == newItem.model
    }

    override fun getChangePayload(
        oldItem: FriendRequestsItem,
        oldItemPosition: Int,
        newItem: FriendRequestsItem,
        newItemPosition: Int
    ) {
    }
}
