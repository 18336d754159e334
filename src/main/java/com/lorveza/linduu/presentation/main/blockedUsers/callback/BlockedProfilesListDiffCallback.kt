/*
 * Matches blocked-user list items by the model's userId and treats them as unchanged when the
 * whole models are equal.
 */
package com.lorveza.linduu.presentation.main.blockedUsers.callback

import com.lorveza.linduu.other.items.BlockedUserItem
import com.mikepenz.fastadapter.diff.DiffCallback

class BlockedProfilesListDiffCallback : DiffCallback<BlockedUserItem> {

    override fun areItemsTheSame(oldItem: BlockedUserItem, newItem: BlockedUserItem): Boolean =
        oldItem.model.userId == newItem.model.userId

    override fun areContentsTheSame(oldItem: BlockedUserItem, newItem: BlockedUserItem): Boolean =
        oldItem.model == newItem.model

    /**
     * Returns Unit as a non-null payload, so a changed item carries no partial-update data.
     */
    override fun getChangePayload(
        oldItem: BlockedUserItem,
        oldItemPosition: Int,
        newItem: BlockedUserItem,
        newItemPosition: Int
    ): Any = Unit
}
