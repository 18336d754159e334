/*
 * Saves and reloads user search filter settings in the filter table through Room. The settings are
 * user name, gender, age range, postcode, country, an online flag, paging values and two optional
 * flags. The constructor builds an INSERT OR REPLACE adapter over eleven columns and a shared
 * delete-all statement. insert, updateFilter and deleteFilter run inside transactions, and
 * selectFilter returns a Flowable list that is re-queried whenever the filter table changes.
 * Nullable fields map to SQL NULL when written and back to null when read.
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

import com.lorveza.linduu.domain.models.entities.user.FilterModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterDao_Impl implements FilterDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfFilterModel;

    private final SharedSQLiteStatement __preparedStmtOfDeleteFilter;

    public FilterDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The eleven placeholders are filled by position in bind. Adding a column means changing
        // the query string, bind and the reader in selectFilter together.
        this.__insertionAdapterOfFilterModel = new EntityInsertionAdapter<FilterModel>(__db) {
            @Override
            public String createQuery() {
                // `limit` is back-quoted because LIMIT is an SQL keyword.
                return "INSERT OR REPLACE INTO `filter`(`userName`,`gender`,`ageFrom`,`ageTo`,`postCode`,`country`,`online`,`page`,`limit`,`webp`,`onlyFavorites`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FilterModel value) {
                if (value.getUserName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserName());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGender());
                }
                // The ages are primitive ints and are always bound, so these two columns never
                // receive NULL from this adapter.
                stmt.bindLong(3, value.getAgeFrom());
                stmt.bindLong(4, value.getAgeTo());
                if (value.getPostCode() == null) {
                    stmt.bindNull(5);
                } else {
                    // The postcode is numeric here and is bound with bindLong only when present;
                    // otherwise it is stored as NULL.
                    stmt.bindLong(5, value.getPostCode());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCountry());
                }
                final int _tmp;
                // online is a plain boolean stored as 1 for true and 0 for false.
                _tmp = value.getOnline() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.getPage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getPage());
                }
                if (value.getLimit() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getLimit());
                }
                final Integer _tmp_1;
                // webp is a nullable Boolean kept three-way: null becomes NULL, true becomes 1 and
                // false becomes 0. This way an unset value survives a round trip and is not read
                // back as false.
                _tmp_1 = value.getWebp() == null ? null : (value.getWebp() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_1);
                }
                final Integer _tmp_2;
                // onlyFavorites uses the same three-way mapping as webp.
                _tmp_2 = value.getOnlyFavorites() == null ? null : (value.getOnlyFavorites() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_2);
                }
            }
        };
        this.__preparedStmtOfDeleteFilter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM filter";
                return _query;
            }
        };
    }

    @Override
    public void insert(final FilterModel data) {
        // Room throws if this blocking call is made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A single model is written. A row that clashes on a key or unique column is replaced,
            // and if binding throws, the transaction rolls back.
            __insertionAdapterOfFilterModel.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateFilter(FilterModel data) {
        __db.beginTransaction();
        try {
            // The interface's default updateFilter runs inside this transaction, so its steps
            // commit together or not at all.
            FilterDao.DefaultImpls.updateFilter(FilterDao_Impl.this, data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteFilter() {
        __db.assertNotSuspendingTransaction();
        // The statement is borrowed before the transaction and returned only after endTransaction,
        // so the shared compiled statement can be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFilter.acquire();
        __db.beginTransaction();
        try {
            // There is no WHERE clause, so every saved filter row is removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFilter.release(_stmt);
        }
    }

    @Override
    public Flowable<List<FilterModel>> selectFilter() {
        final String _sql = "SELECT * FROM filter";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flowable runs the query on subscribe and again each time the filter table is
        // invalidated. The false argument means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"filter"}, new Callable<List<FilterModel>>() {
            @Override
            public List<FilterModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are resolved once before the loop, and a missing column
                    // throws here rather than mis-reading data.
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfAgeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "ageFrom");
                    final int _cursorIndexOfAgeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "ageTo");
                    final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
                    final int _cursorIndexOfWebp = CursorUtil.getColumnIndexOrThrow(_cursor, "webp");
                    final int _cursorIndexOfOnlyFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyFavorites");
                    // The list is presized to the row count so it does not grow while being
                    // filled.
                    final List<FilterModel> _result = new ArrayList<FilterModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FilterModel _item;
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final String _tmpGender;
                        _tmpGender = _cursor.getString(_cursorIndexOfGender);
                        final int _tmpAgeFrom;
                        _tmpAgeFrom = _cursor.getInt(_cursorIndexOfAgeFrom);
                        final int _tmpAgeTo;
                        _tmpAgeTo = _cursor.getInt(_cursorIndexOfAgeTo);
                        final Integer _tmpPostCode;
                        // isNull is checked before getInt so that a stored NULL postcode stays
                        // null instead of becoming a number.
                        if (_cursor.isNull(_cursorIndexOfPostCode)) {
                            _tmpPostCode = null;
                        } else {
                            _tmpPostCode = _cursor.getInt(_cursorIndexOfPostCode);
                        }
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        final boolean _tmpOnline;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOnline);
                        // Any nonzero value reads back as true.
                        _tmpOnline = _tmp != 0;
                        final Integer _tmpPage;
                        if (_cursor.isNull(_cursorIndexOfPage)) {
                            _tmpPage = null;
                        } else {
                            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                        }
                        final Integer _tmpLimit;
                        if (_cursor.isNull(_cursorIndexOfLimit)) {
                            _tmpLimit = null;
                        } else {
                            _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
                        }
                        final Boolean _tmpWebp;
                        final Integer _tmp_1;
                        // The nullable flag is restored in two steps: the column becomes null or
                        // an Integer, and that becomes a Boolean. NULL gives null, 0 gives false
                        // and 1 gives true.
                        if (_cursor.isNull(_cursorIndexOfWebp)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfWebp);
                        }
                        _tmpWebp = _tmp_1 == null ? null : _tmp_1 != 0;
                        final Boolean _tmpOnlyFavorites;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfOnlyFavorites)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlyFavorites);
                        }
                        _tmpOnlyFavorites = _tmp_2 == null ? null : _tmp_2 != 0;
                        // The eleven values read from one row are passed in the same order the
                        // adapter binds them.
                        _item = new FilterModel(_tmpUserName,_tmpGender,_tmpAgeFrom,_tmpAgeTo,_tmpPostCode,_tmpCountry,_tmpOnline,_tmpPage,_tmpLimit,_tmpWebp,_tmpOnlyFavorites);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared query object goes back to Room's pool only when this callable is
                // finalized, not after each run.
                _statement.release();
            }
        });
    }
}
