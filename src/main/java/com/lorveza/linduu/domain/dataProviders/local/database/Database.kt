/*
 * Holds the app's local Room store and hands out its data access through eleven abstract getters,
 * one per DAO. Code that reads or writes local data first obtains the Database instance and then
 * asks it for the DAO of the table group it needs.
 */
package com.lorveza.linduu.domain.dataProviders.local.database

import androidx.room.RoomDatabase
import com.lorveza.linduu.domain.dataProviders.local.database.daos.AvailableCountriesDao
import com.lorveza.linduu.domain.dataProviders.local.database.daos.ChatConfigDao
import com.lorveza.linduu.domain.dataProviders.local.database.daos.FilterDao
import com.lorveza.linduu.domain.dataProviders.local.database.daos.MessagesDao
import com.lorveza.linduu.domain.dataProviders.local.database.daos.SearchCountriesDao
import com.lorveza.linduu.domain.dataProviders.local.database.daos.SearchProfilesDao
import com.lorveza.linduu.domain.dataProviders.local.database.daos.SettingDao
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UnreadConversationsDao
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UnreadCountsDao
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UserCredentialsDao
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UserDao

/**
 * Room generates the concrete subclass of this class. Each abstract getter is implemented there and
 * returns the DAO for its entity group, so a new DAO only needs an abstract getter here.
 */
abstract class Database : RoomDatabase() {
    /**
     * The getters take no arguments and keep no state of their own. The queries live in the
     * returned DAO types, so changing what is stored or fetched means editing those DAOs rather
     * than this class.
     */
    abstract fun getUserDao(): UserDao
    abstract fun getChatConfigDao(): ChatConfigDao
    abstract fun getAvailableCountriesDao(): AvailableCountriesDao
    abstract fun getSearchCountriesDao(): SearchCountriesDao
    abstract fun getSettingDao(): SettingDao
    abstract fun getSearchProfilesDao(): SearchProfilesDao
    abstract fun getUserCredentialsDao(): UserCredentialsDao
    abstract fun getFilterDao(): FilterDao
    abstract fun getMessagesDao(): MessagesDao
    abstract fun getUnreadCountsDao(): UnreadCountsDao
    abstract fun getUnreadConversationsDao(): UnreadConversationsDao
}
