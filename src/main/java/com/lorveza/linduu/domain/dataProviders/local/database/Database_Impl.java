/*
 * Builds and serves a Room-backed SQLite store of eleven tables, holding user and profile data,
 * search filters, country lists, credentials, chat messages, unread counters and chat pricing
 * settings. createOpenHelper wraps a RoomOpenHelper around a delegate. On first open the delegate
 * creates every table, on a destructive upgrade it drops them, and after migrations it checks each
 * live table against the expected layout. createInvalidationTracker registers the same eleven
 * table names so that observers hear about writes. clearAllTables empties every table in one
 * transaction and then compacts the file. Eleven getters each build their DAO lazily, at most
 * once, sharing this instance's monitor.
 */
package com.lorveza.linduu.domain.dataProviders.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorveza.linduu.domain.dataProviders.local.database.daos.AvailableCountriesDao;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.AvailableCountriesDao_Impl;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.ChatConfigDao;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.ChatConfigDao_Impl;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.FilterDao;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.FilterDao_Impl;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.MessagesDao;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.MessagesDao_Impl;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.SearchCountriesDao;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.SearchCountriesDao_Impl;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.SearchProfilesDao;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.SearchProfilesDao_Impl;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.SettingDao;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.SettingDao_Impl;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UnreadConversationsDao;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UnreadConversationsDao_Impl;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UnreadCountsDao;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UnreadCountsDao_Impl;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UserCredentialsDao;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UserCredentialsDao_Impl;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UserDao;
import com.lorveza.linduu.domain.dataProviders.local.database.daos.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database behind the abstract Database type. It supplies the schema callbacks, the
 * invalidation tracker, the table wipe and one DAO getter per abstract DAO accessor. mCallbacks,
 * mDatabase and the transaction helpers it calls are inherited from the Room base class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Volatile, like the ten DAO fields below it, so a DAO published inside the synchronized block
  // of its getter is fully visible to threads that read the field on the unsynchronized fast path.
  private volatile UserDao _userDao;

  private volatile UserCredentialsDao _userCredentialsDao;

  private volatile SettingDao _settingDao;

  private volatile SearchProfilesDao _searchProfilesDao;

  private volatile FilterDao _filterDao;

  private volatile SearchCountriesDao _searchCountriesDao;

  private volatile AvailableCountriesDao _availableCountriesDao;

  private volatile MessagesDao _messagesDao;

  private volatile UnreadCountsDao _unreadCountsDao;

  private volatile UnreadConversationsDao _unreadConversationsDao;

  private volatile ChatConfigDao _chatConfigDao;

  // Called by the Room base during initialization to get the helper that opens the file. It builds
  // the schema callback first, then a helper configuration around it, and then lets the configured
  // factory produce the helper that is returned.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 78 is the schema version handed to the delegate. RoomOpenHelper compares it with the version
    // stored in the file to decide between create, migrate or destructive rebuild. The two strings
    // after the delegate are the identity hash and the legacy hash it checks on open. The version,
    // the hash below and the CREATE statements have to change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(78) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Widest table, 34 columns keyed by userId. Only isFavorite, isFriend, support, userId and
        // username are NOT NULL, so inserts must always supply those five while every other column
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`unreadCounts` TEXT, `birthdate` TEXT, `email` TEXT, `settings` TEXT, `supportUserId` INTEGER, `freePokes` INTEGER, `coins` INTEGER, `isNew` INTEGER, `fbid` TEXT, `config` TEXT, `hash` TEXT, `flirttext` TEXT, `maritalStatus` TEXT, `searching` TEXT, `interests` TEXT, `images` TEXT, `status` TEXT, `isFavorite` INTEGER NOT NULL, `isFriend` INTEGER NOT NULL, `friendshipState` TEXT, `image` TEXT, `support` INTEGER NOT NULL, `isBlocked` INTEGER, `userId` INTEGER NOT NULL, `username` TEXT NOT NULL, `gender` TEXT, `postcode` TEXT, `country` TEXT, `countryName` TEXT, `age` INTEGER, `searches` TEXT, `theme` TEXT, `imagesCount` INTEGER, `location` TEXT, PRIMARY KEY(`userId`))");
        // The only column is also the primary key, so each distinct list string is its own row and
        // a second insert of the same string collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`list` TEXT NOT NULL, PRIMARY KEY(`list`))");
        // Keyed by gender, so at most one filter row exists per gender value. limit is quoted in
        // backticks because LIMIT is an SQL keyword and would not parse bare.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter` (`userName` TEXT, `gender` TEXT NOT NULL, `ageFrom` INTEGER NOT NULL, `ageTo` INTEGER NOT NULL, `postCode` INTEGER, `country` TEXT, `online` INTEGER NOT NULL, `page` INTEGER, `limit` INTEGER, `webp` INTEGER, `onlyFavorites` INTEGER, PRIMARY KEY(`gender`))");
        // Its 18 columns repeat the last 18 columns of user (status through location) with the
        // same types and NOT NULL flags, keyed by userId as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_profile` (`status` TEXT, `isFavorite` INTEGER NOT NULL, `isFriend` INTEGER NOT NULL, `friendshipState` TEXT, `image` TEXT, `support` INTEGER NOT NULL, `isBlocked` INTEGER, `userId` INTEGER NOT NULL, `username` TEXT NOT NULL, `gender` TEXT, `postcode` TEXT, `country` TEXT, `countryName` TEXT, `age` INTEGER, `searches` TEXT, `theme` TEXT, `imagesCount` INTEGER, `location` TEXT, PRIMARY KEY(`userId`))");
        // Same shape as available_countries below: three NOT NULL text columns keyed by the
        // country code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_countries` (`name` TEXT NOT NULL, `code` TEXT NOT NULL, `postcodes` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // key is nullable and AUTOINCREMENT, so inserting a row with a null key makes SQLite
        // assign the next rowid. latitude and longitude are the only REAL columns in the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `credentials` (`key` INTEGER PRIMARY KEY AUTOINCREMENT, `username` TEXT, `hash` TEXT, `webp` INTEGER, `latitude` REAL, `longitude` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `available_countries` (`name` TEXT NOT NULL, `code` TEXT NOT NULL, `postcodes` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // id has no AUTOINCREMENT, so every message id comes from the caller; reusing an id hits
        // the primary key. read and ts are stored as TEXT, not numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `coins` INTEGER, `userId` INTEGER NOT NULL, `username` TEXT NOT NULL, `isMy` INTEGER NOT NULL, `text` TEXT NOT NULL, `read` TEXT NOT NULL, `ts` TEXT NOT NULL, `type` TEXT NOT NULL, `gift` TEXT, PRIMARY KEY(`id`))");
        // Unlike credentials and chat_config, key here is also declared NOT NULL.
        // validateMigration mirrors that difference, so the declarations must stay matched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unread_counts` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unreadMessages` INTEGER NOT NULL, `unreadStreamEvents` INTEGER NOT NULL, `unreadConversations` TEXT NOT NULL, `pendingFriendships` INTEGER NOT NULL, `newVisits` INTEGER NOT NULL, `unreadPokes` INTEGER NOT NULL, `unreadGifts` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unread_conversations` (`userId` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Same nullable autoincrement key pattern as credentials. All six settings columns are NOT
        // NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_config` (`key` INTEGER PRIMARY KEY AUTOINCREMENT, `support` INTEGER NOT NULL, `messageCost` INTEGER NOT NULL, `messageLength` INTEGER NOT NULL, `friendshipCost` INTEGER NOT NULL, `pokeCost` INTEGER NOT NULL, `pokeFreePerDay` INTEGER NOT NULL)");
        // Room's bookkeeping table. It is not in dropAllTables, so it survives a destructive
        // rebuild, and the INSERT OR REPLACE below overwrites its single row instead of adding
        // another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed to RoomOpenHelper. On later opens that
        // value is read back and must match, or opening throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38e03c175b321698c8f720a71eaf5b24')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
        _db.execSQL("DROP TABLE IF EXISTS `filter`");
        _db.execSQL("DROP TABLE IF EXISTS `search_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `search_countries`");
        _db.execSQL("DROP TABLE IF EXISTS `credentials`");
        _db.execSQL("DROP TABLE IF EXISTS `available_countries`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `unread_counts`");
        _db.execSQL("DROP TABLE IF EXISTS `unread_conversations`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_config`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Publishing the connection before the tracker and callbacks run means both can already
        // use the database through the base class.
        mDatabase = _db;
        // Prepares change tracking on this connection before any user callback runs, so writes
        // made in those callbacks are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 34 matches the user column count. Each map below is sized to its own table's
        // column count in the same way.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(34);
        _columnsUser.put("unreadCounts", new TableInfo.Column("unreadCounts", "TEXT", false, 0));
        _columnsUser.put("birthdate", new TableInfo.Column("birthdate", "TEXT", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("settings", new TableInfo.Column("settings", "TEXT", false, 0));
        _columnsUser.put("supportUserId", new TableInfo.Column("supportUserId", "INTEGER", false, 0));
        _columnsUser.put("freePokes", new TableInfo.Column("freePokes", "INTEGER", false, 0));
        _columnsUser.put("coins", new TableInfo.Column("coins", "INTEGER", false, 0));
        _columnsUser.put("isNew", new TableInfo.Column("isNew", "INTEGER", false, 0));
        _columnsUser.put("fbid", new TableInfo.Column("fbid", "TEXT", false, 0));
        _columnsUser.put("config", new TableInfo.Column("config", "TEXT", false, 0));
        _columnsUser.put("hash", new TableInfo.Column("hash", "TEXT", false, 0));
        _columnsUser.put("flirttext", new TableInfo.Column("flirttext", "TEXT", false, 0));
        _columnsUser.put("maritalStatus", new TableInfo.Column("maritalStatus", "TEXT", false, 0));
        _columnsUser.put("searching", new TableInfo.Column("searching", "TEXT", false, 0));
        _columnsUser.put("interests", new TableInfo.Column("interests", "TEXT", false, 0));
        _columnsUser.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsUser.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsUser.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0));
        _columnsUser.put("isFriend", new TableInfo.Column("isFriend", "INTEGER", true, 0));
        _columnsUser.put("friendshipState", new TableInfo.Column("friendshipState", "TEXT", false, 0));
        _columnsUser.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsUser.put("support", new TableInfo.Column("support", "INTEGER", true, 0));
        _columnsUser.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", false, 0));
        // Position 1 marks userId as the first and only key column. Combined with notNull true,
        // this matches the "INTEGER NOT NULL ... PRIMARY KEY(userId)" declaration.
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", true, 0));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUser.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUser.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", false, 0));
        _columnsUser.put("searches", new TableInfo.Column("searches", "TEXT", false, 0));
        _columnsUser.put("theme", new TableInfo.Column("theme", "TEXT", false, 0));
        _columnsUser.put("imagesCount", new TableInfo.Column("imagesCount", "INTEGER", false, 0));
        _columnsUser.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        // No foreign keys or indices are expected, so a live table that gained either would also
        // fail the equality check below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // The equality covers the name, the column map, the foreign keys and the indices. An
        // extra, missing or retyped column in the live table therefore makes the app fail at open
        // instead of running against a drifted schema.
        if (!_infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.lorveza.linduu.domain.models.entities.user.UserModel).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(1);
        // A single column that is both NOT NULL and key position 1 mirrors "list TEXT NOT NULL,
        // PRIMARY KEY(list)".
        _columnsSettings.put("list", new TableInfo.Column("list", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "settings");
        if (!_infoSettings.equals(_existingSettings)) {
          throw new IllegalStateException("Migration didn't properly handle settings(com.lorveza.linduu.domain.models.entities.user.SettingModel).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsFilter = new HashMap<String, TableInfo.Column>(11);
        _columnsFilter.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        // gender is the key column of filter (position 1), which is why its NOT NULL flag is true
        // while userName above is false.
        _columnsFilter.put("gender", new TableInfo.Column("gender", "TEXT", true, 1));
        _columnsFilter.put("ageFrom", new TableInfo.Column("ageFrom", "INTEGER", true, 0));
        _columnsFilter.put("ageTo", new TableInfo.Column("ageTo", "INTEGER", true, 0));
        _columnsFilter.put("postCode", new TableInfo.Column("postCode", "INTEGER", false, 0));
        _columnsFilter.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsFilter.put("online", new TableInfo.Column("online", "INTEGER", true, 0));
        _columnsFilter.put("page", new TableInfo.Column("page", "INTEGER", false, 0));
        // The map key and column name are plain "limit"; the backticks exist only in the SQL text,
        // not in the reported column name.
        _columnsFilter.put("limit", new TableInfo.Column("limit", "INTEGER", false, 0));
        _columnsFilter.put("webp", new TableInfo.Column("webp", "INTEGER", false, 0));
        _columnsFilter.put("onlyFavorites", new TableInfo.Column("onlyFavorites", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilter = new TableInfo("filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
        final TableInfo _existingFilter = TableInfo.read(_db, "filter");
        if (!_infoFilter.equals(_existingFilter)) {
          throw new IllegalStateException("Migration didn't properly handle filter(com.lorveza.linduu.domain.models.entities.user.FilterModel).\n"
                  + " Expected:\n" + _infoFilter + "\n"
                  + " Found:\n" + _existingFilter);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchProfile = new HashMap<String, TableInfo.Column>(18);
        _columnsSearchProfile.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsSearchProfile.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0));
        _columnsSearchProfile.put("isFriend", new TableInfo.Column("isFriend", "INTEGER", true, 0));
        _columnsSearchProfile.put("friendshipState", new TableInfo.Column("friendshipState", "TEXT", false, 0));
        _columnsSearchProfile.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsSearchProfile.put("support", new TableInfo.Column("support", "INTEGER", true, 0));
        _columnsSearchProfile.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", false, 0));
        // Same key layout as user: userId at position 1 and NOT NULL.
        _columnsSearchProfile.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsSearchProfile.put("username", new TableInfo.Column("username", "TEXT", true, 0));
        _columnsSearchProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsSearchProfile.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0));
        _columnsSearchProfile.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsSearchProfile.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0));
        _columnsSearchProfile.put("age", new TableInfo.Column("age", "INTEGER", false, 0));
        _columnsSearchProfile.put("searches", new TableInfo.Column("searches", "TEXT", false, 0));
        _columnsSearchProfile.put("theme", new TableInfo.Column("theme", "TEXT", false, 0));
        _columnsSearchProfile.put("imagesCount", new TableInfo.Column("imagesCount", "INTEGER", false, 0));
        _columnsSearchProfile.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchProfile = new TableInfo("search_profile", _columnsSearchProfile, _foreignKeysSearchProfile, _indicesSearchProfile);
        final TableInfo _existingSearchProfile = TableInfo.read(_db, "search_profile");
        if (!_infoSearchProfile.equals(_existingSearchProfile)) {
          throw new IllegalStateException("Migration didn't properly handle search_profile(com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel).\n"
                  + " Expected:\n" + _infoSearchProfile + "\n"
                  + " Found:\n" + _existingSearchProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchCountries = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchCountries.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        // code is the key, and all three columns are NOT NULL, matching the CREATE statement for
        // search_countries.
        _columnsSearchCountries.put("code", new TableInfo.Column("code", "TEXT", true, 1));
        _columnsSearchCountries.put("postcodes", new TableInfo.Column("postcodes", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchCountries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchCountries = new TableInfo("search_countries", _columnsSearchCountries, _foreignKeysSearchCountries, _indicesSearchCountries);
        final TableInfo _existingSearchCountries = TableInfo.read(_db, "search_countries");
        if (!_infoSearchCountries.equals(_existingSearchCountries)) {
          throw new IllegalStateException("Migration didn't properly handle search_countries(com.lorveza.linduu.domain.models.entities.user.SearchCountriesModel).\n"
                  + " Expected:\n" + _infoSearchCountries + "\n"
                  + " Found:\n" + _existingSearchCountries);
        }
        final HashMap<String, TableInfo.Column> _columnsCredentials = new HashMap<String, TableInfo.Column>(6);
        // notNull is false because the CREATE statement has no NOT NULL on key. Flipping it to
        // true here without changing the table would make validation fail.
        _columnsCredentials.put("key", new TableInfo.Column("key", "INTEGER", false, 1));
        _columnsCredentials.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsCredentials.put("hash", new TableInfo.Column("hash", "TEXT", false, 0));
        _columnsCredentials.put("webp", new TableInfo.Column("webp", "INTEGER", false, 0));
        _columnsCredentials.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsCredentials.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCredentials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCredentials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCredentials = new TableInfo("credentials", _columnsCredentials, _foreignKeysCredentials, _indicesCredentials);
        final TableInfo _existingCredentials = TableInfo.read(_db, "credentials");
        if (!_infoCredentials.equals(_existingCredentials)) {
          throw new IllegalStateException("Migration didn't properly handle credentials(com.lorveza.linduu.domain.models.dataModels.LoginUserModel).\n"
                  + " Expected:\n" + _infoCredentials + "\n"
                  + " Found:\n" + _existingCredentials);
        }
        final HashMap<String, TableInfo.Column> _columnsAvailableCountries = new HashMap<String, TableInfo.Column>(3);
        _columnsAvailableCountries.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        // Identical to the search_countries layout except for the table name passed to TableInfo.
        _columnsAvailableCountries.put("code", new TableInfo.Column("code", "TEXT", true, 1));
        _columnsAvailableCountries.put("postcodes", new TableInfo.Column("postcodes", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableCountries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableCountries = new TableInfo("available_countries", _columnsAvailableCountries, _foreignKeysAvailableCountries, _indicesAvailableCountries);
        final TableInfo _existingAvailableCountries = TableInfo.read(_db, "available_countries");
        if (!_infoAvailableCountries.equals(_existingAvailableCountries)) {
          throw new IllegalStateException("Migration didn't properly handle available_countries(com.lorveza.linduu.domain.models.entities.user.AvailableCountriesModel).\n"
                  + " Expected:\n" + _infoAvailableCountries + "\n"
                  + " Found:\n" + _existingAvailableCountries);
        }
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(10);
        // id is the only key column; userId below is NOT NULL but plain, with key position 0.
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMessages.put("coins", new TableInfo.Column("coins", "INTEGER", false, 0));
        _columnsMessages.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsMessages.put("username", new TableInfo.Column("username", "TEXT", true, 0));
        _columnsMessages.put("isMy", new TableInfo.Column("isMy", "INTEGER", true, 0));
        _columnsMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0));
        _columnsMessages.put("read", new TableInfo.Column("read", "TEXT", true, 0));
        _columnsMessages.put("ts", new TableInfo.Column("ts", "TEXT", true, 0));
        _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsMessages.put("gift", new TableInfo.Column("gift", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          throw new IllegalStateException("Migration didn't properly handle messages(com.lorveza.linduu.domain.models.entities.user.MessageModel).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsUnreadCounts = new HashMap<String, TableInfo.Column>(9);
        // notNull is true here, unlike credentials and chat_config, because this table's CREATE
        // statement declares key NOT NULL.
        _columnsUnreadCounts.put("key", new TableInfo.Column("key", "INTEGER", true, 1));
        _columnsUnreadCounts.put("unreadMessages", new TableInfo.Column("unreadMessages", "INTEGER", true, 0));
        _columnsUnreadCounts.put("unreadStreamEvents", new TableInfo.Column("unreadStreamEvents", "INTEGER", true, 0));
        // The per-conversation data in unread_counts is a single NOT NULL text column, separate
        // from the unread_conversations table checked next.
        _columnsUnreadCounts.put("unreadConversations", new TableInfo.Column("unreadConversations", "TEXT", true, 0));
        _columnsUnreadCounts.put("pendingFriendships", new TableInfo.Column("pendingFriendships", "INTEGER", true, 0));
        _columnsUnreadCounts.put("newVisits", new TableInfo.Column("newVisits", "INTEGER", true, 0));
        _columnsUnreadCounts.put("unreadPokes", new TableInfo.Column("unreadPokes", "INTEGER", true, 0));
        _columnsUnreadCounts.put("unreadGifts", new TableInfo.Column("unreadGifts", "INTEGER", true, 0));
        _columnsUnreadCounts.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnreadCounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnreadCounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnreadCounts = new TableInfo("unread_counts", _columnsUnreadCounts, _foreignKeysUnreadCounts, _indicesUnreadCounts);
        final TableInfo _existingUnreadCounts = TableInfo.read(_db, "unread_counts");
        if (!_infoUnreadCounts.equals(_existingUnreadCounts)) {
          throw new IllegalStateException("Migration didn't properly handle unread_counts(com.lorveza.linduu.domain.models.entities.user.UnreadCounts).\n"
                  + " Expected:\n" + _infoUnreadCounts + "\n"
                  + " Found:\n" + _existingUnreadCounts);
        }
        final HashMap<String, TableInfo.Column> _columnsUnreadConversations = new HashMap<String, TableInfo.Column>(2);
        // userId is the key, so each user id has at most one count row.
        _columnsUnreadConversations.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsUnreadConversations.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnreadConversations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnreadConversations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnreadConversations = new TableInfo("unread_conversations", _columnsUnreadConversations, _foreignKeysUnreadConversations, _indicesUnreadConversations);
        final TableInfo _existingUnreadConversations = TableInfo.read(_db, "unread_conversations");
        if (!_infoUnreadConversations.equals(_existingUnreadConversations)) {
          throw new IllegalStateException("Migration didn't properly handle unread_conversations(com.lorveza.linduu.domain.models.entities.user.UnreadConversations).\n"
                  + " Expected:\n" + _infoUnreadConversations + "\n"
                  + " Found:\n" + _existingUnreadConversations);
        }
        final HashMap<String, TableInfo.Column> _columnsChatConfig = new HashMap<String, TableInfo.Column>(7);
        // Nullable key at position 1, matching the chat_config CREATE statement.
        _columnsChatConfig.put("key", new TableInfo.Column("key", "INTEGER", false, 1));
        _columnsChatConfig.put("support", new TableInfo.Column("support", "INTEGER", true, 0));
        _columnsChatConfig.put("messageCost", new TableInfo.Column("messageCost", "INTEGER", true, 0));
        _columnsChatConfig.put("messageLength", new TableInfo.Column("messageLength", "INTEGER", true, 0));
        _columnsChatConfig.put("friendshipCost", new TableInfo.Column("friendshipCost", "INTEGER", true, 0));
        _columnsChatConfig.put("pokeCost", new TableInfo.Column("pokeCost", "INTEGER", true, 0));
        _columnsChatConfig.put("pokeFreePerDay", new TableInfo.Column("pokeFreePerDay", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatConfig = new TableInfo("chat_config", _columnsChatConfig, _foreignKeysChatConfig, _indicesChatConfig);
        final TableInfo _existingChatConfig = TableInfo.read(_db, "chat_config");
        if (!_infoChatConfig.equals(_existingChatConfig)) {
          throw new IllegalStateException("Migration didn't properly handle chat_config(com.lorveza.linduu.domain.models.entities.user.ChatConfigModel).\n"
                  + " Expected:\n" + _infoChatConfig + "\n"
                  + " Found:\n" + _existingChatConfig);
        }
      }
    }, "38e03c175b321698c8f720a71eaf5b24", "bdc223f7b75cce98010a59e2e9088c86");
    // The helper gets the app context, the database name and the callback built above. A null name
    // gives an in-memory database under the SupportSQLiteOpenHelper contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the concrete SQLite binding is chosen by
    // whoever built the database. This class only supplies the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","settings","filter","search_profile","search_countries","credentials","available_countries","messages","unread_counts","unread_conversations","chat_config");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, because deleting and vacuuming can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base-class transaction method instead of the raw connection so
      // invalidation tracking is synced for these deletes.
      super.beginTransaction();
      // The order of the deletes does not matter, since no table declares foreign keys. Each
      // delete empties a table without dropping it.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `settings`");
      _db.execSQL("DELETE FROM `filter`");
      _db.execSQL("DELETE FROM `search_profile`");
      _db.execSQL("DELETE FROM `search_countries`");
      _db.execSQL("DELETE FROM `credentials`");
      _db.execSQL("DELETE FROM `available_countries`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `unread_counts`");
      _db.execSQL("DELETE FROM `unread_conversations`");
      _db.execSQL("DELETE FROM `chat_config`");
      // If any delete throws, this is skipped and endTransaction rolls back every delete, leaving
      // all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure. Ending the transaction is also what lets the tracker
      // report the cleared tables.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main file. The returned cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one. Otherwise it rebuilds the file to release the pages freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // The DAO receives this database instance, so it shares this object's connection and
          // tracker rather than opening its own.
          _userDao = new UserDao_Impl(this);
        }
        // Returning from inside the lock hands back the field that was just set, or the one
        // another thread set first.
        return _userDao;
      }
    }
  }

  @Override
  public UserCredentialsDao getUserCredentialsDao() {
    if (_userCredentialsDao != null) {
      return _userCredentialsDao;
    } else {
      synchronized(this) {
        if(_userCredentialsDao == null) {
          _userCredentialsDao = new UserCredentialsDao_Impl(this);
        }
        return _userCredentialsDao;
      }
    }
  }

  @Override
  public SettingDao getSettingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  @Override
  public SearchProfilesDao getSearchProfilesDao() {
    if (_searchProfilesDao != null) {
      return _searchProfilesDao;
    } else {
      synchronized(this) {
        if(_searchProfilesDao == null) {
          _searchProfilesDao = new SearchProfilesDao_Impl(this);
        }
        return _searchProfilesDao;
      }
    }
  }

  @Override
  public FilterDao getFilterDao() {
    if (_filterDao != null) {
      return _filterDao;
    } else {
      synchronized(this) {
        if(_filterDao == null) {
          _filterDao = new FilterDao_Impl(this);
        }
        return _filterDao;
      }
    }
  }

  @Override
  public SearchCountriesDao getSearchCountriesDao() {
    if (_searchCountriesDao != null) {
      return _searchCountriesDao;
    } else {
      synchronized(this) {
        if(_searchCountriesDao == null) {
          _searchCountriesDao = new SearchCountriesDao_Impl(this);
        }
        return _searchCountriesDao;
      }
    }
  }

  @Override
  public AvailableCountriesDao getAvailableCountriesDao() {
    if (_availableCountriesDao != null) {
      return _availableCountriesDao;
    } else {
      synchronized(this) {
        if(_availableCountriesDao == null) {
          _availableCountriesDao = new AvailableCountriesDao_Impl(this);
        }
        return _availableCountriesDao;
      }
    }
  }

  @Override
  public MessagesDao getMessagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  @Override
  public UnreadCountsDao getUnreadCountsDao() {
    if (_unreadCountsDao != null) {
      return _unreadCountsDao;
    } else {
      synchronized(this) {
        if(_unreadCountsDao == null) {
          _unreadCountsDao = new UnreadCountsDao_Impl(this);
        }
        return _unreadCountsDao;
      }
    }
  }

  @Override
  public UnreadConversationsDao getUnreadConversationsDao() {
    if (_unreadConversationsDao != null) {
      return _unreadConversationsDao;
    } else {
      synchronized(this) {
        if(_unreadConversationsDao == null) {
          _unreadConversationsDao = new UnreadConversationsDao_Impl(this);
        }
        return _unreadConversationsDao;
      }
    }
  }

  @Override
  public ChatConfigDao getChatConfigDao() {
    if (_chatConfigDao != null) {
      return _chatConfigDao;
    } else {
      synchronized(this) {
        if(_chatConfigDao == null) {
          _chatConfigDao = new ChatConfigDao_Impl(this);
        }
        return _chatConfigDao;
      }
    }
  }
}
