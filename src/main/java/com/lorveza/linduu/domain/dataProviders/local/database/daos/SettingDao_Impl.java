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
import com.lorveza.linduu.domain.models.entities.user.SettingModel;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDao_Impl implements SettingDao {
    private final RoomDatabase __db;

    private final IntListConverter __intListConverter = new IntListConverter();

    private final EntityInsertionAdapter __insertionAdapterOfSettingModel;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public SettingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSettingModel = new EntityInsertionAdapter<SettingModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `settings`(`list`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SettingModel value) {
                final String _tmp = __intListConverter.intsToString(value.getList());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM settings";
            }
        };
    }

    @Override
    public void insert(final SettingModel settingModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSettingModel.insert(settingModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateUser(SettingModel settingModel) {
        __db.beginTransaction();
        try {
            SettingDao.DefaultImpls.updateUser(SettingDao_Impl.this, settingModel);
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
    public Flowable<SettingModel> select() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM settings", 0);
        return RxRoom.createFlowable(__db, false, new String[]{"settings"}, new Callable<SettingModel>() {
            @Override
            public SettingModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
                    if (_cursor.moveToFirst()) {
                        return new SettingModel(__intListConverter.stringToInts(_cursor.getString(_cursorIndexOfList)));
                    }
                    return null;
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
