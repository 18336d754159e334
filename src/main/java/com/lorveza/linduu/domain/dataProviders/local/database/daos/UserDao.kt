/*
 * Room access to the users table: updateUser replaces all rows with one UserModel in a
 * transaction, and the other updates overwrite a single column.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.lorveza.linduu.domain.models.entities.user.InterestItem
import com.lorveza.linduu.domain.models.entities.user.UserModel

import io.reactivex.Flowable

@Dao
interface UserDao {

    @Insert
    fun insert(userModel: UserModel)

    @Query("SELECT * FROM users")
    fun selectUser(): Flowable<List<UserModel>>

    @Query("DELETE FROM users")
    fun deleteUser()

    @Transaction
    fun updateUser(userDataModel: UserModel) {
        deleteUser()
        insert(userDataModel)
    }

    /**
     * These UPDATEs have no WHERE clause, so each changes that column on every row in users.
     */
    @Query("UPDATE users SET freePokes = :freePokes")
    fun updateFreePokes(freePokes: Int)

    @Query("UPDATE users SET coins = :coins")
    fun updateCoins(coins: Int)

    /**
     * Room needs a type converter for List<InterestItem> to bind this parameter.
     */
    @Query("UPDATE users SET interests = :interests")
    fun updateInterests(interests: List<InterestItem>?)
}
