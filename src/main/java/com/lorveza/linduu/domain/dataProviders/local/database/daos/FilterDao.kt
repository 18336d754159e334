/*
 * Room access to the filter table, observed as a list and replaced by updateFilter, which deletes
 * all rows and inserts the given one in a single transaction.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.lorveza.linduu.domain.models.entities.user.FilterModel

import io.reactivex.Flowable

@Dao
interface FilterDao {

    @Insert
    fun insert(filterModel: FilterModel)

    @Query("SELECT * FROM filter")
    fun selectFilter(): Flowable<List<FilterModel>>

    @Query("DELETE FROM filter")
    fun deleteFilter()

    @Transaction
    fun updateFilter(filterModel: FilterModel) {
        deleteFilter()
        insert(filterModel)
    }

}
