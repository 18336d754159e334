/*
 * Tells FastAdapter's diffing how to match nearby-user rows: the same userId means the same row,
 * and equal models mean its content is unchanged.
 */
package com.lorveza.linduu.presentation.main.nearMe.callback

import com.lorveza.linduu.other.items.NearMeItem
import com.mikepenz.fastadapter.diff.DiffCallback

class NearbyListDiffCallback : DiffCallback<NearMeItem> {
    override fun areItemsTheSame(oldItem: NearMeItem, newItem: NearMeItem): Boolean {
        return oldItem.model.userId == newItem.model.userId
    }

    override fun areContentsTheSame(oldItem: NearMeItem, newItem: NearMeItem): Boolean {
        // Uses the model's own equals, so a row whose userId matches but whose model differs is
        // rebound.
        return oldItem.model == newItem.model
    }

    override fun getChangePayload(
        oldItem: NearMeItem,
        oldItemPosition: Int,
        newItem: NearMeItem,
        newItemPosition: Int
    ) {
    }
}
