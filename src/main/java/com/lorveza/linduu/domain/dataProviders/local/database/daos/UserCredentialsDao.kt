/*
 * Room access to the user_credentials table holding LoginUserModel rows; update deletes every row
 * and inserts the given one in one transaction, while select observes the rows as a list.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.lorveza.linduu.domain.models.dataModels.LoginUserModel

import io.reactivex.Flowable

@Dao
interface UserCredentialsDao {

    @Insert
    fun insert(loginUserModel: LoginUserModel)

    @Query("SELECT * FROM user_credentials")
    fun select(): Flowable<List<LoginUserModel>>

    @Query("DELETE FROM user_credentials")
    fun delete()

    @Transaction
    fun update(loginUserModel: LoginUserModel) {
        delete()
        insert(loginUserModel)
    }

}
