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

import com.lorveza.linduu.domain.models.entities.user.UnreadConversations;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnreadConversationsDao_Impl implements UnreadConversationsDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfUnreadConversations;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCounts;

    public UnreadConversationsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUnreadConversations = new EntityInsertionAdapter<UnreadConversations>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `unread_conversations`(`userId`,`count`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UnreadConversations value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getCount());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM unread_conversations";
            }
        };
        this.__preparedStmtOfUpdateCounts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE unread_conversations SET count = ? WHERE userId = ?";
            }
        };
    }

    @Override
    public void insert(final List<UnreadConversations> unreadConversations) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUnreadConversations.insert(unreadConversations);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<UnreadConversations> unreadConversations) {
        __db.beginTransaction();
        try {
            UnreadConversationsDao.DefaultImpls.update(UnreadConversationsDao_Impl.this, unreadConversations);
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
    public void updateCounts(final int count, final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCounts.acquire();
        _stmt.bindLong(1, count);
        _stmt.bindLong(2, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCounts.release(_stmt);
        }
    }

    @Override
    public Flowable<List<UnreadConversations>> select() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unread_conversations", 0);
        return RxRoom.createFlowable(__db, false, new String[]{"unread_conversations"}, new Callable<List<UnreadConversations>>() {
            @Override
            public List<UnreadConversations> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final List<UnreadConversations> _result = new ArrayList<UnreadConversations>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        _result.add(new UnreadConversations(_cursor.getInt(_cursorIndexOfUserId), _cursor.getInt(_cursorIndexOfCount)));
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
