/*
 * Room access to the chat_config table, read as a Flowable of one ChatConfigModel and rewritten as
 * a whole by update, which deletes every row before inserting the new one.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.lorveza.linduu.domain.models.entities.user.ChatConfigModel

import io.reactivex.Flowable

@Dao
interface ChatConfigDao {

    @Insert
    fun insert(chatConfigModel: ChatConfigModel)

    /**
     * Room's Flowable of a single entity emits nothing while the table is empty.
     */
    @Query("SELECT * FROM chat_config")
    fun select(): Flowable<ChatConfigModel>

    @Query("DELETE FROM chat_config")
    fun delete()

    @Transaction
    fun update(chatConfigModel: ChatConfigModel) {
        delete()
        insert(chatConfigModel)
    }
}
