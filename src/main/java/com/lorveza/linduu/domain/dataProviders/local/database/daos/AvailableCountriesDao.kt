/*
 * Room access to the available_countries table, where callers observe the rows as a list sorted by
 * name and replace the whole set through update.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.lorveza.linduu.domain.models.entities.user.AvailableCountriesModel

import io.reactivex.Flowable

@Dao
interface AvailableCountriesDao {

    @Insert
    fun insert(models: List<AvailableCountriesModel>)

    /**
     * COLLATE NOCASE sorts names case-insensitively, so "albania" comes before "Belgium".
     */
    @Query("SELECT * FROM available_countries ORDER BY name COLLATE NOCASE ASC")
    fun select(): Flowable<List<AvailableCountriesModel>>

    @Query("DELETE FROM available_countries")
    fun delete()

    /**
     * Runs delete then insert in one transaction, so observers never see the table emptied midway.
     */
    @Transaction
    fun update(models: List<AvailableCountriesModel>) {
        delete()
        insert(models)
    }
}
