/*
 * Tells FastAdapter's diffing how to match incoming gift items between an old and a new list.
 */
package com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.callback

import com.lorveza.linduu.other.items.IncomingGiftItem
import com.mikepenz.fastadapter.diff.DiffCallback

class IncomingGiftsListDiffCallback : DiffCallback<IncomingGiftItem> {

    override fun areItemsTheSame(oldItem: IncomingGiftItem, newItem: IncomingGiftItem): Boolean {
        // Matches on the model id alone, so a gift with id 5 in both lists counts as the same row
        // even if its other fields differ.
        return oldItem.model.id == newItem.model.id
    }

    override fun areContentsTheSame(oldItem: IncomingGiftItem, newItem: IncomingGiftItem): Boolean {
        // Compares the whole models with their equals method, so any difference in content marks
        // the row as changed.
        return oldItem.model == newItem.model
    }

    /**
     * The body is empty, so the result is Unit and carries no details about which fields changed.
     */
    override fun getChangePayload(
        oldItem: IncomingGiftItem,
        oldItemPosition: Int,
        newItem: IncomingGiftItem,
        newItemPosition: Int
    ) {
    }
}
