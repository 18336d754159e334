/*
 * Compares outgoing gift items for list diffing: same row by model id, same content by model
 * equality.
 */
package com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.callback

import com.lorveza.linduu.other.items.OutgoingGiftItem
import com.mikepenz.fastadapter.diff.DiffCallback

class OutGoingGiftsListDiffCallback : DiffCallback<OutgoingGiftItem> {
    override fun areItemsTheSame(oldItem: OutgoingGiftItem, newItem: OutgoingGiftItem): Boolean {
        // An item whose other fields change still matches its old row by id.
        return oldItem.model.id == newItem.model.id
    }

    override fun areContentsTheSame(oldItem: OutgoingGiftItem, newItem: OutgoingGiftItem): Boolean {
        return oldItem.model == newItem.model
    }

    override fun getChangePayload(oldItem: OutgoingGiftItem, oldItemPosition: Int, newItem: OutgoingGiftItem, newItemPosition: Int) {

    }
}
