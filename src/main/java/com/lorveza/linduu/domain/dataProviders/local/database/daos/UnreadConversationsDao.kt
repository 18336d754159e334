/*
 * Room access to the unread-conversations table, observed newest first, replaced in bulk by
 * update, and patched per conversation by updateCounts.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.lorveza.linduu.domain.models.entities.user.UnreadConversations

import io.reactivex.Flowable

@Dao
interface UnreadConversationsDao {

    @Insert
    fun insert(unreadConversations: List<UnreadConversations>)

    /**
     * The hyphenated table name needs the backticks in every query.
     */
    @Query("SELECT * FROM `unread-conversations` ORDER BY timeStamp DESC")
    fun select(): Flowable<List<UnreadConversations>>

    @Query("DELETE FROM `unread-conversations`")
    fun delete()

    @Transaction
    fun update(unreadConversations: List<UnreadConversations>) {
        delete()
        insert(unreadConversations)
    }

    /**
     * Sets count on each row with that userId; when no row matches, nothing changes and no error
     * is raised.
     */
    @Query("UPDATE `unread-conversations` SET count = :count WHERE userId = :userId")
    fun updateCounts(count: Int, userId: Int)
}
