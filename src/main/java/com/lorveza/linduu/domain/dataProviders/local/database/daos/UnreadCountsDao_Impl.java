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

import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.UnreadCountListConverter;
import com.lorveza.linduu.domain.models.entities.user.UnreadCounts;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnreadCountsDao_Impl implements UnreadCountsDao {
    private final RoomDatabase __db;

    private final UnreadCountListConverter __unreadCountListConverter = new UnreadCountListConverter();

    private final EntityInsertionAdapter __insertionAdapterOfUnreadCounts;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadPushes;

    public UnreadCountsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUnreadCounts = new EntityInsertionAdapter<UnreadCounts>(__db) {
            @Override
            public String createQuery() {
                // A key of 0 is bound as NULL, so AUTOINCREMENT picks the key.
                return "INSERT OR REPLACE INTO `unread_counts`(`key`,`unreadMessages`,`unreadStreamEvents`,`unreadConversations`,`pendingFriendships`,`newVisits`,`unreadPokes`,`unreadGifts`,`totalCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UnreadCounts value) {
                stmt.bindLong(1, value.getKey());
                stmt.bindLong(2, value.getUnreadMessages());
                stmt.bindLong(3, value.getUnreadStreamEvents());
                final String _tmp = __unreadCountListConverter.unreadCountsToString(value.getUnreadConversations());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                stmt.bindLong(5, value.getPendingFriendships());
                stmt.bindLong(6, value.getNewVisits());
                stmt.bindLong(7, value.getUnreadPokes());
                stmt.bindLong(8, value.getUnreadGifts());
                stmt.bindLong(9, value.getTotalCount());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM unread_counts";
            }
        };
        // The table has no unreadPushes column; the unread pushes are its stream events.
        this.__preparedStmtOfUpdateUnreadPushes = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE unread_counts SET unreadStreamEvents = ?";
            }
        };
    }

    @Override
    public void insert(final UnreadCounts unreadCounts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUnreadCounts.insert(unreadCounts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(UnreadCounts unreadCounts) {
        __db.beginTransaction();
        try {
            UnreadCountsDao.DefaultImpls.update(UnreadCountsDao_Impl.this, unreadCounts);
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
    public void updateUnreadPushes(final int count) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadPushes.acquire();
        _stmt.bindLong(1, count);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUnreadPushes.release(_stmt);
        }
    }

    @Override
    public Flowable<UnreadCounts> select() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unread_counts", 0);
        return RxRoom.createFlowable(__db, false, new String[]{"unread_counts"}, new Callable<UnreadCounts>() {
            @Override
            public UnreadCounts call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    return new UnreadCounts(
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "key")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unreadStreamEvents")),
                            __unreadCountListConverter.stringToUnreadCounts(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "unreadConversations"))),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "pendingFriendships")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "newVisits")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unreadPokes")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unreadGifts")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount")));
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
