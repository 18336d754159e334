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

import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.LocationConverter;
import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.ThemeConverter;
import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchProfilesDao_Impl implements SearchProfilesDao {
    private final RoomDatabase __db;

    private final ThemeConverter __themeConverter = new ThemeConverter();

    private final LocationConverter __locationConverter = new LocationConverter();

    private final EntityInsertionAdapter __insertionAdapterOfSearchProfilesModel;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public SearchProfilesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchProfilesModel = new EntityInsertionAdapter<SearchProfilesModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `search_profile`(`status`,`isFavorite`,`isFriend`,`friendshipState`,`image`,`support`,`isBlocked`,`userId`,`username`,`gender`,`postcode`,`country`,`countryName`,`age`,`searches`,`theme`,`imagesCount`,`location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchProfilesModel value) {
                bindString(stmt, 1, value.getStatus());
                stmt.bindLong(2, value.isFavorite() ? 1 : 0);
                stmt.bindLong(3, value.isFriend() ? 1 : 0);
                bindString(stmt, 4, value.getFriendshipState());
                bindString(stmt, 5, value.getImage());
                stmt.bindLong(6, value.getSupport() ? 1 : 0);
                if (value.isBlocked() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.isBlocked() ? 1 : 0);
                }
                stmt.bindLong(8, value.getUserId());
                bindString(stmt, 9, value.getUsername());
                bindString(stmt, 10, value.getGender());
                bindString(stmt, 11, value.getPostcode());
                bindString(stmt, 12, value.getCountry());
                bindString(stmt, 13, value.getCountryName());
                if (value.getAge() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getAge());
                }
                bindString(stmt, 15, value.getSearches());
                bindString(stmt, 16, __themeConverter.themeToString(value.getTheme()));
                if (value.getImagesCount() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getImagesCount());
                }
                bindString(stmt, 18, __locationConverter.locationStatusToString(value.getLocation()));
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_profile";
            }
        };
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(final List<SearchProfilesModel> models) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSearchProfilesModel.insert(models);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<SearchProfilesModel> models) {
        __db.beginTransaction();
        try {
            SearchProfilesDao.DefaultImpls.update(SearchProfilesDao_Impl.this, models);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public Flowable<List<SearchProfilesModel>> select() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_profile ORDER BY userId DESC", 0);
        return RxRoom.createFlowable(__db, false, new String[]{"search_profile"}, new Callable<List<SearchProfilesModel>>() {
            @Override
            public List<SearchProfilesModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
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
                    final List<SearchProfilesModel> _result = new ArrayList<SearchProfilesModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SearchProfilesModel _item = new SearchProfilesModel();
                        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                        _item.setFavorite(_cursor.getInt(_cursorIndexOfIsFavorite) != 0);
                        _item.setFriend(_cursor.getInt(_cursorIndexOfIsFriend) != 0);
                        _item.setFriendshipState(_cursor.getString(_cursorIndexOfFriendshipState));
                        _item.setImage(_cursor.getString(_cursorIndexOfImage));
                        _item.setSupport(_cursor.getInt(_cursorIndexOfSupport) != 0);
                        _item.setBlocked(_cursor.isNull(_cursorIndexOfIsBlocked) ? null : _cursor.getInt(_cursorIndexOfIsBlocked) != 0);
                        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
                        _item.setGender(_cursor.getString(_cursorIndexOfGender));
                        _item.setPostcode(_cursor.getString(_cursorIndexOfPostcode));
                        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
                        _item.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
                        _item.setAge(_cursor.isNull(_cursorIndexOfAge) ? null : _cursor.getInt(_cursorIndexOfAge));
                        _item.setSearches(_cursor.getString(_cursorIndexOfSearches));
                        _item.setTheme(__themeConverter.stringToTheme(_cursor.getString(_cursorIndexOfTheme)));
                        _item.setImagesCount(_cursor.isNull(_cursorIndexOfImagesCount) ? null : _cursor.getInt(_cursorIndexOfImagesCount));
                        _item.setLocation(__locationConverter.stringToLocation(_cursor.getString(_cursorIndexOfLocation)));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
