/*
 * Room data-access code for the Assets2 table. An insertion adapter binds each AssetsEntity field
 * to one placeholder of an INSERT OR REPLACE statement. Three suspend-style methods run their work
 * through CoroutinesRoom.execute and hand the result to the given Continuation: insertAll writes a
 * whole list in one transaction, nextBatch pages through rows ordered by _id, and count returns
 * the row total. The database and adapter are set once in the constructor and shared by every
 * call, while each read acquires its own pooled query and releases it after its cursor is closed.
 */
package com.cydelor.zclient.storage.db.assets;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AssetsDao_Impl implements AssetsDao {
    final RoomDatabase db;
    final EntityInsertionAdapter<AssetsEntity> insertionAdapterOfAssetsEntity;

    public AssetsDao_Impl(RoomDatabase database) {
        this.db = database;
        // The adapter reuses the statement built from createQuery and calls bind once per entity,
        // so bind indexes 1 to 11 must stay in the same order as the column list in createQuery.
        this.insertionAdapterOfAssetsEntity = new EntityInsertionAdapter<AssetsEntity>(database) {

            @Override
            public final void bind(SupportSQLiteStatement statement, AssetsEntity assets) {
                // Each nullable field becomes SQL NULL when it is null; otherwise its value goes
                // to the matching placeholder.
                if (assets.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, assets.id);
                }
                if (assets.token == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, assets.token);
                }
                if (assets.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, assets.name);
                }
                if (assets.encryption == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, assets.encryption);
                }
                if (assets.mime == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, assets.mime);
                }
                if (assets.sha == null) {
                    statement.bindNull(6);
                } else {
                    // sha is stored as a BLOB, not text, and nextBatch reads it back with getBlob.
                    statement.bindBlob(6, assets.sha);
                }
                // size is a primitive, so it is always bound and can never be NULL.
                statement.bindLong(7, assets.size);
                if (assets.source == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, assets.source);
                }
                if (assets.preview == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, assets.preview);
                }
                if (assets.details == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, assets.details);
                }
                if (assets.conversationId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, assets.conversationId);
                }
            }

            @Override
            public final String createQuery() {
                // With OR REPLACE, a row whose unique key clashes with a stored row replaces that
                // row instead of failing the insert.
                return "INSERT OR REPLACE INTO `Assets2` (`_id`,`token`,`name`,`encryption`,`mime`,`sha`,`size`,`source`,`preview`,`details`,`conversation_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public final Object insertAll(List<AssetsEntity> list, Continuation<Unit> continuation) {
        // The true flag runs the callable as transaction work, and the callable also opens its own
        // transaction so the whole list commits together.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            public final Unit call() throws Exception {
                AssetsDao_Impl.this.db.beginTransaction();
                // If any insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls back every row of the list, not just the failing one.
                try {
                    AssetsDao_Impl.this.insertionAdapterOfAssetsEntity.insert(list);
                    AssetsDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AssetsDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object nextBatch(final int offset, final int limit, Continuation<? super List<AssetsEntity>> continuation) {
        // The statement is acquired outside the callable and released in its finally block, so it
        // stays valid until the query has run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Assets2 ORDER BY _id LIMIT ? OFFSET ?", 2);
        // limit is the page size. For example, offset=200 and limit=100 return the 201st to 300th
        // rows by _id.
        _statement.bindLong(1, limit);
        // Placeholder 1 is LIMIT and placeholder 2 is OFFSET, following the SQL text, so swapping
        // these binds would return the wrong page.
        _statement.bindLong(2, offset);
        return CoroutinesRoom.execute(this.db, false, new Callable<List<AssetsEntity>>() {
            final public List<AssetsEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(AssetsDao_Impl.this.db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop, and
                    // getColumnIndexOrThrow fails if a column is missing, so a schema mismatch
                    // surfaces at once instead of as shifted data.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
                    int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "mime");
                    int _cursorIndexOfSha = CursorUtil.getColumnIndexOrThrow(_cursor, "sha");
                    int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
                    int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    // The list is presized to the cursor's row count, which is at most limit, and
                    // a page past the end gives an empty list rather than null.
                    List<AssetsEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // getString returns null for NULL columns, so null fields written by
                        // insertAll come back as null.
                        _result.add(new AssetsEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfToken), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfEncryption), _cursor.getString(_cursorIndexOfMime), _cursor.getBlob(_cursorIndexOfSha), _cursor.getInt(_cursorIndexOfSize), _cursor.getString(_cursorIndexOfSource), _cursor.getString(_cursorIndexOfPreview), _cursor.getString(_cursorIndexOfDetails), _cursor.getString(_cursorIndexOfConversationId)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement goes back to Room's pool, and both
                    // steps run even when reading throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object count(Continuation<? super Integer> continuation) {
        // The query has no placeholders, so it is acquired with zero argument slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Assets2", 0);
        return CoroutinesRoom.execute(this.db, false, new Callable<Integer>() {
            final public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(AssetsDao_Impl.this.db, _statement, false, null);
                try {
                    Integer _result = null;
                    // COUNT(*) yields one row, so _result stays null only if no row comes back.
                    if (_cursor.moveToFirst()) {
                        // A NULL in the first column also leaves _result null instead of reading
                        // it as 0.
                        if (!_cursor.isNull(0)) {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
