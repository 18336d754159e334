/*
 * Tells the FastAdapter diff whether two incoming-visit items are the same entry and whether their
 * shown content changed.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits.callback

import com.lorveza.linduu.other.items.IncomingVisitItem
import com.mikepenz.fastadapter.diff.DiffCallback

class IncomingVisitsListDiffCallback : DiffCallback<IncomingVisitItem> {

    /**
     * Identity is the userId alone, so old and new items for one user match even when other model
     * fields differ.
     */
    override fun areItemsTheSame(oldItem: IncomingVisitItem, newItem: IncomingVisitItem) =
        oldItem.model.userId == newItem.model.userId

    /**
     * Once matched, the items count as unchanged only if their models are equal by equals.
     */
    override fun areContentsTheSame(oldItem: IncomingVisitItem, newItem: IncomingVisitItem) =
        oldItem.model == newItem.model

    override fun getChangePayload(
        oldItem: IncomingVisitItem,
        oldItemPosition: Int,
        newItem: IncomingVisitItem,
        newItemPosition: Int
    ) {
    }
}
