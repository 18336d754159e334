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

import com.lorveza.linduu.domain.dataProviders.local.database.converters.user.MessageGiftConverter;
import com.lorveza.linduu.domain.models.entities.user.MessageModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDao_Impl extends MessagesDao {
    private final RoomDatabase __db;

    private final MessageGiftConverter __messageGiftConverter = new MessageGiftConverter();

    private final EntityInsertionAdapter __insertionAdapterOfMessageModel;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public MessagesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageModel = new EntityInsertionAdapter<MessageModel>(__db) {
            @Override
            public String createQuery() {
                // A message fetched again replaces its stored row.
                return "INSERT OR REPLACE INTO `messages`(`id`,`coins`,`userId`,`username`,`isMy`,`text`,`read`,`ts`,`type`,`gift`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getCoins() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getCoins());
                }
                stmt.bindLong(3, value.getUserId());
                bindString(stmt, 4, value.getUsername());
                stmt.bindLong(5, value.isMy());
                bindString(stmt, 6, value.getText());
                bindString(stmt, 7, value.getRead());
                bindString(stmt, 8, value.getTs());
                bindString(stmt, 9, value.getType());
                bindString(stmt, 10, __messageGiftConverter.messageGiftToString(value.getGift()));
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM messages";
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
    public void insert(final List<MessageModel> messageModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessageModel.insert(messageModels);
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
    public Flowable<List<MessageModel>> selectMessages(final int userId) {
        // The partner of a message is its userId column, and ts orders it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE userId = ? ORDER BY ts ASC", 1);
        _statement.bindLong(1, userId);
        return RxRoom.createFlowable(__db, false, new String[]{"messages"}, new Callable<List<MessageModel>>() {
            @Override
            public List<MessageModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfIsMy = CursorUtil.getColumnIndexOrThrow(_cursor, "isMy");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                    final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfGift = CursorUtil.getColumnIndexOrThrow(_cursor, "gift");
                    final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Integer _tmpCoins = _cursor.isNull(_cursorIndexOfCoins) ? null : _cursor.getInt(_cursorIndexOfCoins);
                        _result.add(new MessageModel(_cursor.getInt(_cursorIndexOfId), _tmpCoins, _cursor.getInt(_cursorIndexOfUserId),
                                _cursor.getString(_cursorIndexOfUsername), _cursor.getInt(_cursorIndexOfIsMy), _cursor.getString(_cursorIndexOfText),
                                _cursor.getString(_cursorIndexOfRead), _cursor.getString(_cursorIndexOfTs), _cursor.getString(_cursorIndexOfType),
                                __messageGiftConverter.stringToMessageGift(_cursor.getString(_cursorIndexOfGift))));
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
