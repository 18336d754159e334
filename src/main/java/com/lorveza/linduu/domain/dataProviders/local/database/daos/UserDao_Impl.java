/*
 * Persists and reads a single user profile in the local SQLite `user` table through Room. Writes
 * go through one insertion adapter that flattens a UserModel into 34 bound columns, and through
 * four reusable single-statement updates and deletes. Nested objects and lists travel as strings
 * by way of paired converters: each xToString call used when binding has a matching stringToX call
 * used when reading. Every write runs in its own transaction. selectUser instead returns a
 * Flowable that re-runs its query whenever Room reports the `user` table as changed.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorveza.linduu.domain.dataProviders.local.database.converters.base.IntListConverter;
import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.ConfigConverter;
import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.ImagesListConverter;
import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.InterestConverter;
import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.LocationConverter;
import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.MaritalStatusConverter;
import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.ThemeConverter;
import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.UnreadCountsConverter;
import com.lorveza.linduu.domain.models.entities.user.Config;
import com.lorveza.linduu.domain.models.entities.user.InterestItem;
import com.lorveza.linduu.domain.models.entities.user.UnreadCounts;
import com.lorveza.linduu.domain.models.entities.user.UserModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
  /**
   * Database handle shared by every statement, transaction and observable query in this DAO; it is
   * supplied once through the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Converter instances are created once per DAO and reused by both the bind path and the
   * cursor-reading path, so a value written with one converter is read back with the same object.
   */
  private final UnreadCountsConverter __unreadCountsConverter = new UnreadCountsConverter();

  private final IntListConverter __intListConverter = new IntListConverter();

  private final ConfigConverter __configConverter = new ConfigConverter();

  private final MaritalStatusConverter __maritalStatusConverter = new MaritalStatusConverter();

  private final InterestConverter __interestConverter = new InterestConverter();

  private final ImagesListConverter __imagesListConverter = new ImagesListConverter();

  private final ThemeConverter __themeConverter = new ThemeConverter();

  private final LocationConverter __locationConverter = new LocationConverter();

  /**
   * Builds and binds the upsert statement for a UserModel; insert() is its only caller here.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserModel;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the same statement out through
   * acquire/release, so callers must release it after each use before it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInterests;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCoins;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFreePokes;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind must agree: the N-th column in the column list
    // receives placeholder N, counting from 1.
    this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that conflicts with an existing row on a unique or
        // primary key deletes the old row and inserts the new one, so saving the same user twice
        // leaves one row.
        return "INSERT OR REPLACE INTO `user`(`unreadCounts`,`birthdate`,`email`,`settings`,`supportUserId`,`freePokes`,`coins`,`isNew`,`fbid`,`config`,`hash`,`flirttext`,`maritalStatus`,`searching`,`interests`,`images`,`status`,`isFavorite`,`isFriend`,`friendshipState`,`image`,`support`,`isBlocked`,`userId`,`username`,`gender`,`postcode`,`country`,`countryName`,`age`,`searches`,`theme`,`imagesCount`,`location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each UserModel property to its 1-based placeholder in column-list order; for example
      // email is the third column and is bound at index 3.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserModel value) {
        // A converter result of null is bound as SQL NULL; any other string is stored as text in
        // the unreadCounts column.
        final String _tmp;
        _tmp = __unreadCountsConverter.unreadCountsToString(value.getUnreadCounts());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getBirthdate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthdate());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        final String _tmp_1;
        _tmp_1 = __intListConverter.intsToString(value.getSettings());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getSupportUserId() == null) {
          stmt.bindNull(5);
        } else {
          // Nullable Integer properties are unboxed only after the null check, so a null value
          // becomes NULL instead of throwing.
          stmt.bindLong(5, value.getSupportUserId());
        }
        if (value.getFreePokes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFreePokes());
        }
        if (value.getCoins() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCoins());
        }
        // isNew is a nullable Boolean and maps to three states: true becomes 1, false becomes 0,
        // and null becomes NULL.
        final Integer _tmp_2;
        if (value.isNew() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isNew() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getFbid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFbid());
        }
        final String _tmp_3;
        _tmp_3 = __configConverter.configStatusToString(value.getConfig());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        if (value.getHash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHash());
        }
        if (value.getFlirttext() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFlirttext());
        }
        final String _tmp_4;
        _tmp_4 = __maritalStatusConverter.maritalStatusToString(value.getMaritalStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final String _tmp_5;
        // The searching column reuses the marital status converter, so it holds the same string
        // form as maritalStatus.
        _tmp_5 = __maritalStatusConverter.maritalStatusToString(value.getSearching());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __interestConverter.interestsStatusToString(value.getInterests());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __imagesListConverter.imagesToString(value.getImages());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStatus());
        }
        // isFavorite, isFriend and support are primitive booleans and are never NULL: they are
        // always written as 1 or 0.
        final int _tmp_8;
        _tmp_8 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(18, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isFriend() ? 1 : 0;
        stmt.bindLong(19, _tmp_9);
        if (value.getFriendshipState() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFriendshipState());
        }
        if (value.getImage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImage());
        }
        final int _tmp_10;
        _tmp_10 = value.getSupport() ? 1 : 0;
        stmt.bindLong(22, _tmp_10);
        final Integer _tmp_11;
        if (value.isBlocked() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.isBlocked() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_11);
        }
        // userId is a primitive int and is always bound, with no null branch.
        stmt.bindLong(24, value.getUserId());
        if (value.getUsername() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUsername());
        }
        if (value.getGender() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGender());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPostcode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCountry());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCountryName());
        }
        if (value.getAge() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getAge());
        }
        if (value.getSearches() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSearches());
        }
        final String _tmp_12;
        _tmp_12 = __themeConverter.themeToString(value.getTheme());
        if (_tmp_12 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_12);
        }
        if (value.getImagesCount() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getImagesCount());
        }
        final String _tmp_13;
        _tmp_13 = __locationConverter.locationStatusToString(value.getLocation());
        if (_tmp_13 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_13);
        }
      }
    };
    // The statement has no WHERE clause, so it empties the whole `user` table.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
    // The three UPDATE statements have no WHERE clause, so each one sets the column on every row
    // in the table.
    this.__preparedStmtOfUpdateInterests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET interests=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCoins = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET coins=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFreePokes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET freePokes=?";
        return _query;
      }
    };
  }

  /**
   * Upserts one user through the insertion adapter inside a transaction; setTransactionSuccessful
   * runs only if the insert does not throw, so a failed insert is rolled back in the finally
   * block.
   */
  @Override
  public void insert(final UserModel userEntity) {
    // Checks that this blocking call is not made from inside a suspending Room transaction before
    // a blocking transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserModel.insert(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default updateUser logic inside one transaction, so every DAO call it
   * makes either commits together or rolls back together.
   */
  @Override
  public void updateUser(final UserModel userEntity) {
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.updateUser(UserDao_Impl.this, userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared DELETE statement, executes it in a transaction, and returns it to the
   * pool.
   */
  @Override
  public void deleteUser() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended first and the statement is released afterwards; because both
      // calls sit in the finally block, the statement is returned to the pool even when the delete
      // throws.
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  /**
   * Serialises the whole interest list with the same converter that the insert path uses for
   * column 15, then writes it to every row; a null converter result stores NULL.
   */
  @Override
  public void updateInterests(final List<InterestItem> interestEntity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInterests.acquire();
    int _argIndex = 1;
    final String _tmp;
    _tmp = __interestConverter.interestsStatusToString(interestEntity);
    if (_tmp == null) {
      // The parameter is bound before the transaction begins; only executing the statement happens
      // inside it.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInterests.release(_stmt);
    }
  }

  /**
   * Binds the coin count as a long at index 1 and overwrites coins on every row in one
   * transaction; for example updateCoins(50) leaves coins = 50 on all rows.
   */
  @Override
  public void updateCoins(final int coins) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoins.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, coins);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCoins.release(_stmt);
    }
  }

  /**
   * Same acquire, bind, execute and release order as updateCoins, applied to the freePokes column.
   */
  @Override
  public void updateFreePokes(final int freePokes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFreePokes.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, freePokes);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFreePokes.release(_stmt);
    }
  }

  /**
   * Returns a stream of lists that holds at most one user because of LIMIT 1; when the table is
   * empty the list is empty.
   */
  @Override
  public Flowable<List<UserModel>> selectUser() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    // The query has no parameters, so the pooled RoomSQLiteQuery is acquired with an argument
    // count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable watches the `user` table and calls the Callable again each time that table is
    // invalidated, emitting a new list on every run.
    return RxRoom.createFlowable(__db, false, new String[]{"user"}, new Callable<List<UserModel>>() {
      @Override
      public List<UserModel> call() throws Exception {
        // The query runs with the same prepared statement object on every emission; the false
        // argument is passed as the third parameter of DBUtil.query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query rather than once per row; a
          // missing column makes getColumnIndexOrThrow throw and ends that emission with an error.
          final int _cursorIndexOfUnreadCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCounts");
          final int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          final int _cursorIndexOfSupportUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "supportUserId");
          final int _cursorIndexOfFreePokes = CursorUtil.getColumnIndexOrThrow(_cursor, "freePokes");
          final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFbid = CursorUtil.getColumnIndexOrThrow(_cursor, "fbid");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfFlirttext = CursorUtil.getColumnIndexOrThrow(_cursor, "flirttext");
          final int _cursorIndexOfMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "maritalStatus");
          final int _cursorIndexOfSearching = CursorUtil.getColumnIndexOrThrow(_cursor, "searching");
          final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "interests");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isFriend");
          final int _cursorIndexOfFriendshipState = CursorUtil.getColumnIndexOrThrow(_cursor, "friendshipState");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "support");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfSearches = CursorUtil.getColumnIndexOrThrow(_cursor, "searches");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          // The list is pre-sized from the cursor's row count, which is 0 or 1 here.
          final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserModel _item;
            final UnreadCounts _tmpUnreadCounts;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfUnreadCounts);
            _tmpUnreadCounts = __unreadCountsConverter.stringToUnreadCounts(_tmp);
            final String _tmpBirthdate;
            _tmpBirthdate = _cursor.getString(_cursorIndexOfBirthdate);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final List<Integer> _tmpSettings;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
            _tmpSettings = __intListConverter.stringToInts(_tmp_1);
            final Integer _tmpSupportUserId;
            // Nullable integer columns are checked with isNull first, so a stored NULL comes back
            // as a null Integer instead of a number.
            if (_cursor.isNull(_cursorIndexOfSupportUserId)) {
              _tmpSupportUserId = null;
            } else {
              _tmpSupportUserId = _cursor.getInt(_cursorIndexOfSupportUserId);
            }
            final Integer _tmpFreePokes;
            if (_cursor.isNull(_cursorIndexOfFreePokes)) {
              _tmpFreePokes = null;
            } else {
              _tmpFreePokes = _cursor.getInt(_cursorIndexOfFreePokes);
            }
            final Integer _tmpCoins;
            if (_cursor.isNull(_cursorIndexOfCoins)) {
              _tmpCoins = null;
            } else {
              _tmpCoins = _cursor.getInt(_cursorIndexOfCoins);
            }
            final Boolean _tmpIsNew;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            }
            // Any non-zero value reads as true and zero as false, while NULL stays null; for
            // example a stored 1 gives true and a stored NULL gives null.
            _tmpIsNew = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpFbid;
            _tmpFbid = _cursor.getString(_cursorIndexOfFbid);
            final Config _tmpConfig;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfConfig);
            _tmpConfig = __configConverter.stringToConfig(_tmp_3);
            final String _tmpHash;
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
            // The first eleven columns are passed to the constructor in this order; every
            // remaining column is applied afterwards through setters.
            _item = new UserModel(_tmpUnreadCounts,_tmpBirthdate,_tmpEmail,_tmpSettings,_tmpSupportUserId,_tmpFreePokes,_tmpCoins,_tmpIsNew,_tmpFbid,_tmpConfig,_tmpHash);
            final String _tmpFlirttext;
            _tmpFlirttext = _cursor.getString(_cursorIndexOfFlirttext);
            _item.setFlirttext(_tmpFlirttext);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfMaritalStatus);
            _item.setMaritalStatus(__maritalStatusConverter.stringToMaritalStatus(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSearching);
            // Read back with the same marital status converter that wrote the column in bind.
            _item.setSearching(__maritalStatusConverter.stringToMaritalStatus(_tmp_5));
            final List<InterestItem> _tmpInterests;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfInterests);
            _tmpInterests = __interestConverter.stringToInterests(_tmp_6);
            _item.setInterests(_tmpInterests);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            _item.setImages(__imagesListConverter.stringToImages(_tmp_7));
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final boolean _tmpIsFavorite;
            final int _tmp_8;
            // Primitive boolean columns are read with getInt and compared with zero, with no null
            // check, matching the 1/0 values always written by bind.
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_8 != 0;
            _item.setFavorite(_tmpIsFavorite);
            final boolean _tmpIsFriend;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsFriend);
            _tmpIsFriend = _tmp_9 != 0;
            _item.setFriend(_tmpIsFriend);
            final String _tmpFriendshipState;
            _tmpFriendshipState = _cursor.getString(_cursorIndexOfFriendshipState);
            _item.setFriendshipState(_tmpFriendshipState);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final boolean _tmpSupport;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfSupport);
            _tmpSupport = _tmp_10 != 0;
            _item.setSupport(_tmpSupport);
            final Boolean _tmpIsBlocked;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            // isBlocked follows the same three-state mapping as isNew, so a NULL stored by bind
            // reads back as null.
            _tmpIsBlocked = _tmp_11 == null ? null : _tmp_11 != 0;
            _item.setBlocked(_tmpIsBlocked);
            final int _tmpUserId;
            // userId is read as a primitive int, matching the unconditional bindLong at index 24
            // in bind.
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _item.setUsername(_tmpUsername);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final String _tmpPostcode;
            _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            _item.setPostcode(_tmpPostcode);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpCountryName;
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            _item.setCountryName(_tmpCountryName);
            final Integer _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            }
            _item.setAge(_tmpAge);
            final String _tmpSearches;
            _tmpSearches = _cursor.getString(_cursorIndexOfSearches);
            _item.setSearches(_tmpSearches);
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfTheme);
            // Theme and location are rebuilt by the converters that produced their strings in
            // bind.
            _item.setTheme(__themeConverter.stringToTheme(_tmp_12));
            final Integer _tmpImagesCount;
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _tmpImagesCount = null;
            } else {
              _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
            }
            _item.setImagesCount(_tmpImagesCount);
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(__locationConverter.stringToLocation(_tmp_13));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is finalized, because the Flowable
      // may run the same statement again on every table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
