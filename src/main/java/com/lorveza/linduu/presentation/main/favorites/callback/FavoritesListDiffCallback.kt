/*
 * Tells a FastAdapter list diff which favorite entries match: by user id for identity, by
 * whole-model equality for content.
 */
package com.lorveza.linduu.presentation.main.favorites.callback

import com.lorveza.linduu.other.items.FavoriteItem
import com.mikepenz.fastadapter.diff.DiffCallback

class FavoritesListDiffCallback : DiffCallback<FavoriteItem> {

    override fun areItemsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
        return oldItem.model.userId == newItem.model.userId
    }

    override fun areContentsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
        return oldItem.model == newItem.model
    }

    /**
     * Returns the same non-null Unit payload for every changed pair, so a change notification
     * always carries a payload.
     */
    override fun getChangePayload(
        oldItem: FavoriteItem,
        oldItemPosition: Int,
        newItem: FavoriteItem,
        newItemPosition: Int
    ): Any? = Unit
}
