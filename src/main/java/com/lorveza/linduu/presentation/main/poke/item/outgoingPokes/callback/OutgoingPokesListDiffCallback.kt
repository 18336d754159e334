/*
 * Tells FastAdapter's diffing how to compare outgoing poke items: identity by the model's userId,
 * content by model equality, with a fixed Unit payload for changed rows.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.callback

import com.lorveza.linduu.other.items.OutgoingPokeItem
import com.mikepenz.fastadapter.diff.DiffCallback

class OutgoingPokesListDiffCallback : DiffCallback<OutgoingPokeItem> {

    override fun areItemsTheSame(oldItem: OutgoingPokeItem, newItem: OutgoingPokeItem): Boolean =
        oldItem.model.userId == newItem.model.userId

    override fun areContentsTheSame(oldItem: OutgoingPokeItem, newItem: OutgoingPokeItem): Boolean =
        oldItem.model == newItem.model

    /**
     * Returning Unit instead of null marks each content change as a payload change.
     */
    override fun getChangePayload(
        oldItem: OutgoingPokeItem,
        oldItemPosition: Int,
        newItem: OutgoingPokeItem,
        newItemPosition: Int
    ): Any? =
        Unit
}
