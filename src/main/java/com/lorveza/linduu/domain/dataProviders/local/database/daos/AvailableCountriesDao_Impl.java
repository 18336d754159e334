/*
 * Stores a list of available countries, each with a name, a code and a list of postcodes, in the
 * available_countries table through Room, and reads the table back as a live stream. The
 * constructor prepares an insert adapter and a shared delete statement on one RoomDatabase. insert
 * and delete run those inside transactions, and select re-runs its query whenever Room reports the
 * table as changed. PostCodeListConverter flattens the postcode list into one text column on the
 * way in and rebuilds it on the way out.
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

import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.PostCodeListConverter;
import com.lorveza.linduu.domain.models.entities.user.AvailableCountriesModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailableCountriesDao_Impl implements AvailableCountriesDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfAvailableCountriesModel;

    // One converter instance serves both bind and select, so the stored text format and its
    // parsing stay paired.
    private final PostCodeListConverter __postCodeListConverter = new PostCodeListConverter();

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public AvailableCountriesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAvailableCountriesModel = new EntityInsertionAdapter<AvailableCountriesModel>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a key or unique column replaces the old
                // row instead of failing the whole batch.
                return "INSERT OR REPLACE INTO `available_countries`(`name`,`code`,`postcodes`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AvailableCountriesModel value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                final String _tmp;
                // A null result from the converter is stored as SQL NULL rather than as text.
                _tmp = __postCodeListConverter.postCodesToString(value.getPostcodes());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM available_countries";
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<AvailableCountriesModel> data) {
        // Room throws here if this blocking call is made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element is bound and executed in turn. If any element throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the whole list.
            __insertionAdapterOfAvailableCountriesModel.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<AvailableCountriesModel> data) {
        __db.beginTransaction();
        try {
            // Whatever the interface's default update does runs inside this one transaction, so
            // its steps commit together or not at all.
            AvailableCountriesDao.DefaultImpls.update(AvailableCountriesDao_Impl.this, data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete() {
        __db.assertNotSuspendingTransaction();
        // The compiled statement is borrowed from a shared slot and handed back in finally, after
        // the transaction ends, so a later delete can reuse it.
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
    public Flowable<List<AvailableCountriesModel>> select() {
        final String _sql = "SELECT * FROM available_countries";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flowable runs the callable on subscribe and again each time available_countries is
        // invalidated. The false argument means the query itself is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"available_countries"}, new Callable<List<AvailableCountriesModel>>() {
            @Override
            public List<AvailableCountriesModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up once before the loop, and a missing column
                    // throws instead of reading the wrong field.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfPostcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "postcodes");
                    final List<AvailableCountriesModel> _result = new ArrayList<AvailableCountriesModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AvailableCountriesModel _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final List<String> _tmpPostcodes;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfPostcodes);
                        // A NULL postcodes column reaches the converter as null.
                        _tmpPostcodes = __postCodeListConverter.stringToPostCodes(_tmp);
                        _item = new AvailableCountriesModel(_tmpName,_tmpCode,_tmpPostcodes);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query object acquired in select is shared by every re-run of the callable
                // and goes back to Room's pool only when this callable is garbage-collected.
                _statement.release();
            }
        });
    }
}
