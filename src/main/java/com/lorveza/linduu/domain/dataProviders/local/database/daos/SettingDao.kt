/*
 * Room access to the settings table, read as a Flowable of one SettingModel and replaced through
 * updateUser, which clears the table before inserting the given row.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.lorveza.linduu.domain.models.entities.user.SettingModel

import io.reactivex.Flowable

@Dao
interface SettingDao {

    @Insert
    fun insert(settingModel: SettingModel)

    @Query("SELECT * FROM settings")
    fun select(): Flowable<SettingModel>

    @Query("DELETE FROM settings")
    fun delete()

    @Transaction
    fun updateUser(settingModel: SettingModel) {
        delete()
        insert(settingModel)
    }

}
