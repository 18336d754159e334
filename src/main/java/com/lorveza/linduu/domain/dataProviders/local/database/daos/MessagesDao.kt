/*
 * Room access to the message table: batch insert, a stream of one interlocutor's messages ordered
 * oldest first, and a delete that clears every message.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorveza.linduu.domain.models.entities.user.MessageModel

import io.reactivex.Flowable

@Dao
abstract class MessagesDao {

    /**
     * Uses Room's default ABORT strategy, so a row whose key already exists makes the insert
     * throw.
     */
    @Insert
    abstract fun insert(messageModels: List<MessageModel>)

    @Query("SELECT * FROM message WHERE interlocutorId = :userId ORDER BY timeStamp ASC")
    abstract fun selectMessages(userId: Int): Flowable<List<MessageModel>>

    @Query("DELETE FROM message")
    abstract fun delete()

}
