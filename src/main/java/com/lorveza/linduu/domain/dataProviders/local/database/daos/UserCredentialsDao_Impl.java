/*
 * Keeps login credentials in the `credentials` table through Room and exposes them as a stream.
 * Writes run inside transactions. `insert` binds each model field to one placeholder, writing a
 * null field as SQL NULL. `delete` clears the table with a reusable shared statement. `update`
 * runs the interface's default body inside one transaction. `select` returns a `Flowable` that
 * runs the query again each time Room reports a change to `credentials`, so inserts and deletes
 * made here reach its subscribers.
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

import com.lorveza.linduu.domain.models.dataModels.LoginUserModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCredentialsDao_Impl implements UserCredentialsDao {
    // Room database that every statement and transaction in this class runs against.
    private final RoomDatabase __db;

    // Built once in the constructor and reused by every `insert` call.
    private final EntityInsertionAdapter __insertionAdapterOfLoginUserModel;

    // Pooled statement that `delete` acquires and must release after each use.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public UserCredentialsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLoginUserModel = new EntityInsertionAdapter<LoginUserModel>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 6 follow this column order, and `bind` below must use the same
                // indexes.
                return "INSERT OR REPLACE INTO `credentials`(`key`,`username`,`hash`,`webp`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LoginUserModel value) {
                // Each nullable field is checked first, so a missing value is stored as NULL
                // rather than as 0 or an empty string.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getKey());
                }
                if (value.getUsername() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUsername());
                }
                if (value.getHash() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getHash());
                }
                if (value.getWebp() == null) {
                    stmt.bindNull(4);
                } else {
                    // Booleans are stored as integers (true is 1, false is 0); `select` turns them
                    // back with `!= 0`, so any nonzero value reads as true.
                    stmt.bindLong(4, value.getWebp() ? 1 : 0);
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getLongitude());
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM credentials";
            }
        };
    }

    @Override
    public void insert(final LoginUserModel loginUserModel) {
        // Room's guard that fails fast if this blocking call is made inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLoginUserModel.insert(loginUserModel);
            // Without this mark, `endTransaction` rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(LoginUserModel loginUserModel) {
        __db.beginTransaction();
        try {
            // The interface's default body runs within this transaction, so its writes commit
            // together, or all roll back if it throws.
            UserCredentialsDao.DefaultImpls.update(UserCredentialsDao_Impl.this, loginUserModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and handed back in `finally`, so the pool
        // gets it back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            // There is no WHERE clause, so every credentials row is removed; the returned row
            // count is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public Flowable<List<LoginUserModel>> select() {
        // Takes a pooled query object with zero bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM credentials", 0);
        // Room watches the listed table and calls this `Callable` again after each change to it,
        // emitting a fresh list.
        return RxRoom.createFlowable(__db, false, new String[]{"credentials"}, new Callable<List<LoginUserModel>>() {
            @Override
            public List<LoginUserModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Columns are looked up by name once per run; a missing column throws instead
                    // of reading the wrong index.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                    final int _cursorIndexOfWebp = CursorUtil.getColumnIndexOrThrow(_cursor, "webp");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    // Presized to the row count; with no rows an empty list is emitted.
                    final List<LoginUserModel> _result = new ArrayList<LoginUserModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        // The `isNull` checks keep NULL values as null; a plain `getInt` or
                        // `getDouble` would return 0 for them.
                        final Integer _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getInt(_cursorIndexOfKey);
                        final String _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        final String _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        final Boolean _tmpWebp = _cursor.isNull(_cursorIndexOfWebp) ? null : _cursor.getInt(_cursorIndexOfWebp) != 0;
                        final Double _tmpLatitude = _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude);
                        final Double _tmpLongitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude);
                        _result.add(new LoginUserModel(_tmpKey,_tmpUsername,_tmpHash,_tmpWebp,_tmpLatitude,_tmpLongitude));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this `Callable` is garbage-collected, since
            // each re-query reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
