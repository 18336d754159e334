/*
 * Lets the list differ match search results by user id and treat a row as changed only when its
 * whole model differs, so a moved profile keeps its row and only edited profiles are updated.
 */
package com.lorveza.linduu.presentation.main.search.callback

import com.lorveza.linduu.other.items.SearchProfileItem
import com.mikepenz.fastadapter.diff.DiffCallback

class SearchProfileListDiffCallback : DiffCallback<SearchProfileItem> {

    override fun areItemsTheSame(oldItem: SearchProfileItem, newItem: SearchProfileItem): Boolean {
        return oldItem.model.userId == newItem.model.userId
    }

    override fun areContentsTheSame(oldItem: SearchProfileItem, newItem: SearchProfileItem): Boolean {
        return oldItem.model == newItem.model
    }

    // No partial-update payload is produced
    override fun getChangePayload(
        oldItem: SearchProfileItem,
        oldItemPosition: Int,
        newItem: SearchProfileItem,
        newItemPosition: Int
    ) {
    }
}
