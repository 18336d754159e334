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
 * Room generates the concrete subclass of this class. Each abstract val is implemented there and
 * returns the DAO for its entity group, so a new DAO only needs an abstract val here.
 */
abstract class Database : RoomDatabase() {
    abstract val userDao: UserDao
    abstract val chatConfigDao: ChatConfigDao
    abstract val availableCountriesDao: AvailableCountriesDao
    abstract val searchCountriesDao: SearchCountriesDao
    abstract val settingDao: SettingDao
    abstract val searchProfilesDao: SearchProfilesDao
    abstract val userCredentialsDao: UserCredentialsDao
    abstract val filterDao: FilterDao
    abstract val messagesDao: MessagesDao
    abstract val unreadCountsDao: UnreadCountsDao
    abstract val unreadConversationsDao: UnreadConversationsDao
}
