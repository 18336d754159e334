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
import com.lorveza.linduu.domain.models.entities.user.SearchCountriesModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchCountriesDao_Impl implements SearchCountriesDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfSearchCountriesModel;

    private final PostCodeListConverter __postCodeListConverter = new PostCodeListConverter();

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public SearchCountriesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchCountriesModel = new EntityInsertionAdapter<SearchCountriesModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `search_countries`(`name`,`code`,`postcodes`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchCountriesModel value) {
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
                final String _tmp = __postCodeListConverter.postCodesToString(value.getPostcodes());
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
                return "DELETE FROM search_countries";
            }
        };
    }

    @Override
    public void insert(final List<SearchCountriesModel> models) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSearchCountriesModel.insert(models);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<SearchCountriesModel> models) {
        __db.beginTransaction();
        try {
            SearchCountriesDao.DefaultImpls.update(SearchCountriesDao_Impl.this, models);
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
    public Flowable<List<SearchCountriesModel>> select() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM search_countries ORDER BY name COLLATE NOCASE ASC", 0));
    }

    @Override
    public Flowable<List<SearchCountriesModel>> selectByCode(String code) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_countries WHERE code LIKE ?", 1);
        if (code == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, code);
        }
        return query(_statement);
    }

    private Flowable<List<SearchCountriesModel>> query(final RoomSQLiteQuery _statement) {
        return RxRoom.createFlowable(__db, false, new String[]{"search_countries"}, new Callable<List<SearchCountriesModel>>() {
            @Override
            public List<SearchCountriesModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfPostcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "postcodes");
                    final List<SearchCountriesModel> _result = new ArrayList<SearchCountriesModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        _result.add(new SearchCountriesModel(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfCode),
                                __postCodeListConverter.stringToPostCodes(_cursor.getString(_cursorIndexOfPostcodes))));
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
