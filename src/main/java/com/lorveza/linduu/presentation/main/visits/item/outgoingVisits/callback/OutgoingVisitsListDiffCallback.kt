/*
 * Tells the adapter's diff how outgoing visit rows match: by the visited user's id for identity
 * and by equality of the whole model for content.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.callback

import com.lorveza.linduu.other.items.OutgoingVisitItem
import com.mikepenz.fastadapter.diff.DiffCallback

class OutgoingVisitsListDiffCallback : DiffCallback<OutgoingVisitItem> {

    /**
     * Rows with the same userId count as the same row, so a changed visit is updated in place
     * instead of being removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: OutgoingVisitItem, newItem: OutgoingVisitItem) =
        oldItem.model.userId == newItem.model.userId

    override fun areContentsTheSame(oldItem: OutgoingVisitItem, newItem: OutgoingVisitItem) =
        oldItem.model == newItem.model

    override fun getChangePayload(
        oldItem: OutgoingVisitItem,
        oldItemPosition: Int,
        newItem: OutgoingVisitItem,
        newItemPosition: Int
    ) {
    }
}
