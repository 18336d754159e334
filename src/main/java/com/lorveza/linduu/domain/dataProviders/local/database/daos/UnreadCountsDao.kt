/*
 * Room access to the unread_counts table, read as a Flowable of one UnreadCounts row, replaced by
 * update, and with unreadPushes overwritten by updateUnreadPushes.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.lorveza.linduu.domain.models.entities.user.UnreadCounts

import io.reactivex.Flowable

@Dao
interface UnreadCountsDao {

    @Insert
    fun insert(unreadCounts: UnreadCounts)

    @Query("SELECT * FROM unread_counts")
    fun select(): Flowable<UnreadCounts>

    @Query("DELETE FROM unread_counts")
    fun delete()

    @Transaction
    fun update(unreadCounts: UnreadCounts) {
        delete()
        insert(unreadCounts)
    }

    /**
     * No WHERE clause, so every row gets the count; on an empty table it changes nothing.
     */
    @Query("UPDATE unread_counts SET unreadPushes = :count")
    fun updateUnreadPushes(count: Int)
}
