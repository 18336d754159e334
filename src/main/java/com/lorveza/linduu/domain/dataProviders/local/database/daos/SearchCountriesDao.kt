/*
 * Room access to the search_countries table, observed either sorted by name or filtered by country
 * code, and replaced as a whole by update inside one transaction.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.lorveza.linduu.domain.models.entities.user.SearchCountriesModel

import io.reactivex.Flowable

@Dao
interface SearchCountriesDao {

    @Insert
    fun insert(models: List<SearchCountriesModel>)

    @Query("SELECT * FROM search_countries ORDER BY name COLLATE NOCASE ASC")
    fun select(): Flowable<List<SearchCountriesModel>>

    /**
     * LIKE without wildcards matches the code case-insensitively for ASCII, so "de" finds "DE"; a
     * caller may also pass % or _ patterns.
     */
    @Query("SELECT * FROM search_countries WHERE countryCode LIKE :code")
    fun selectByCode(code: String): Flowable<List<SearchCountriesModel>>

    @Query("DELETE FROM search_countries")
    fun delete()

    @Transaction
    fun update(models: List<SearchCountriesModel>) {
        delete()
        insert(models)
    }
}
