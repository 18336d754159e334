/*
 * Room access to the search_profiles table, observed as a list and swapped out as a whole by
 * update, which deletes then inserts within one transaction.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel

import io.reactivex.Flowable

@Dao
interface SearchProfilesDao {

    @Insert
    fun insert(models: List<SearchProfilesModel>)

    /**
     * Highest userId comes first, e.g. 42 before 7.
     */
    @Query("SELECT * FROM search_profiles ORDER BY userId DESC")
    fun select(): Flowable<List<SearchProfilesModel>>

    @Query("DELETE FROM search_profiles")
    fun delete()

    @Transaction
    fun update(models: List<SearchProfilesModel>) {
        delete()
        insert(models)
    }
}
