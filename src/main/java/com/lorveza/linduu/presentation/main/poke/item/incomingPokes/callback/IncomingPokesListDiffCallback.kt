package com.lorveza.linduu.presentation.main.poke.item.incomingPokes.callback

import com.lorveza.linduu.other.items.IncomingPokeItem
import com.mikepenz.fastadapter.diff.DiffCallback

/**
 * IncomingPokes diff callback
 */
class IncomingPokesListDiffCallback : DiffCallback<IncomingPokeItem> {

    /**
     * Implementation of [DiffCallback.areContentsTheSame]
     *
     * @param oldItem - item in an old list
     * @param newItem - item in a new list
     * @return true if items equal
     */
    override fun areContentsTheSame(oldItem: IncomingPokeItem, newItem: IncomingPokeItem) =
        oldItem.model == newItem.model

    /**
     * Implementation of [DiffCallback.areItemsTheSame]
     *
     * @param oldItem - item in an old list
     * @param newItem - item in a new list
     * @return true if items with equal id
     */
    override fun areItemsTheSame(oldItem: IncomingPokeItem, newItem: IncomingPokeItem) =
        oldItem.model.userId == newItem.model.userId

    /**
     * Implementation of [DiffCallback.getChangePayload]
     *
     * @param oldItem - item in an old list
     * @param oldItemPosition - position of an item in an old list
     * @param newItem - item in a new list
     * @param newItemPosition - position of an item in a new list
     */
    override fun getChangePayload(
        oldItem: IncomingPokeItem,
        oldItemPosition: Int,
        newItem: IncomingPokeItem,
        newItemPosition: Int
    ) {

    }

}
