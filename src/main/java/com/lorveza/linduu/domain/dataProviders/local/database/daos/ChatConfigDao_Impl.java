/*
 * Stores one chat configuration record in the chat_config table through Room, and reads it back as
 * a live stream. The record holds a support flag, message cost and length, friendship cost, poke
 * cost and free pokes per day. Writes go through an INSERT OR REPLACE adapter and a shared DELETE
 * statement, each run inside a transaction on the RoomDatabase passed to the constructor. The read
 * side maps only the first row the query yields into a model, or null when the table is empty.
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

import com.lorveza.linduu.domain.models.entities.user.ChatConfigModel;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatConfigDao_Impl implements ChatConfigDao {
    private final RoomDatabase __db;

    // The adapter is built once per DAO and reused for every insert on this database.
    private final EntityInsertionAdapter __insertionAdapterOfChatConfigModel;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ChatConfigDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatConfigModel = new EntityInsertionAdapter<ChatConfigModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `chat_config`(`key`,`support`,`messageCost`,`messageLength`,`friendshipCost`,`pokeCost`,`pokeFreePerDay`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatConfigModel value) {
                // A null key is written as SQL NULL; otherwise the Integer is unboxed and bound as
                // a long.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getKey());
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                _tmp = value.getSupport() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                // The remaining fields are primitive ints, so they are bound directly with no null
                // check.
                stmt.bindLong(3, value.getMessageCost());
                stmt.bindLong(4, value.getMessageLength());
                stmt.bindLong(5, value.getFriendshipCost());
                stmt.bindLong(6, value.getPokeCost());
                stmt.bindLong(7, value.getPokeFreePerDay());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chat_config";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ChatConfigModel data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the config's key matches an existing row, INSERT OR REPLACE overwrites that row
            // instead of throwing.
            __insertionAdapterOfChatConfigModel.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(ChatConfigModel data) {
        __db.beginTransaction();
        try {
            // Whatever the interface's default update does runs inside this transaction, so a
            // failure part-way rolls all of it back.
            ChatConfigDao.DefaultImpls.update(ChatConfigDao_Impl.this, data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only after endTransaction,
        // so the compiled statement is free for the next caller.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            // There is no WHERE clause, so every row in chat_config is removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public Flowable<ChatConfigModel> select() {
        final String _sql = "SELECT * FROM chat_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable is re-run whenever chat_config is invalidated, so subscribers see each
        // later insert, update or delete.
        return RxRoom.createFlowable(__db, false, new String[]{"chat_config"}, new Callable<ChatConfigModel>() {
            @Override
            public ChatConfigModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "support");
                    final int _cursorIndexOfMessageCost = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCost");
                    final int _cursorIndexOfMessageLength = CursorUtil.getColumnIndexOrThrow(_cursor, "messageLength");
                    final int _cursorIndexOfFriendshipCost = CursorUtil.getColumnIndexOrThrow(_cursor, "friendshipCost");
                    final int _cursorIndexOfPokeCost = CursorUtil.getColumnIndexOrThrow(_cursor, "pokeCost");
                    final int _cursorIndexOfPokeFreePerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "pokeFreePerDay");
                    final ChatConfigModel _result;
                    // Only the first row is mapped, and any further rows are ignored.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmpKey;
                        // isNull is checked first so that a NULL key comes back as null instead of
                        // being read as a number.
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getInt(_cursorIndexOfKey);
                        }
                        final boolean _tmpSupport;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSupport);
                        // Any nonzero stored value reads back as true: 1 gives true and 0 gives
                        // false.
                        _tmpSupport = _tmp != 0;
                        final int _tmpMessageCost;
                        // The adapter always binds these columns from primitive ints, so they are
                        // read back without a null check.
                        _tmpMessageCost = _cursor.getInt(_cursorIndexOfMessageCost);
                        final int _tmpMessageLength;
                        _tmpMessageLength = _cursor.getInt(_cursorIndexOfMessageLength);
                        final int _tmpFriendshipCost;
                        _tmpFriendshipCost = _cursor.getInt(_cursorIndexOfFriendshipCost);
                        final int _tmpPokeCost;
                        _tmpPokeCost = _cursor.getInt(_cursorIndexOfPokeCost);
                        final int _tmpPokeFreePerDay;
                        _tmpPokeFreePerDay = _cursor.getInt(_cursorIndexOfPokeFreePerDay);
                        _result = new ChatConfigModel(_tmpKey,_tmpSupport,_tmpMessageCost,_tmpMessageLength,_tmpFriendshipCost,_tmpPokeCost,_tmpPokeFreePerDay);
                    } else {
                        // RxJava streams cannot carry null, so for an empty table this run
                        // produces no item rather than a null one.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The acquired query serves every re-run and is returned to Room's pool only when
                // this callable is finalized.
                _statement.release();
            }
        });
    }
}
