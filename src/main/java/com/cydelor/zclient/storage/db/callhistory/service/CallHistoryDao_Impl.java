/*
 * Implements CallHistoryDao on a Room database. insert binds the 18 fields of a CallHistory, in a
 * fixed column order, into an INSERT OR ABORT run inside a transaction. getAll and
 * getAllCallHistories run the same query, newest start_time first, and rebuild each cursor row
 * into a CallHistory by looking up columns by name. getAll wraps that query in LiveData that Room
 * re-runs when the callHistory table changes, while getAllCallHistories runs it once on the
 * calling thread. Nullable fields are written and read as SQL NULL, and Boolean flags are stored
 * as 1 or 0.
 */
package com.cydelor.zclient.storage.db.callhistory.service;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydelor.zclient.storage.db.callhistory.model.CallHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallHistoryDao_Impl implements CallHistoryDao {
    /**
     * The database every statement runs against; the Callable in getAll reaches it through
     * CallHistoryDao_Impl.this.
     */
    final RoomDatabase __db;
    /**
     * Holds the INSERT SQL and the field-to-parameter binding used by insert.
     */
    private final EntityInsertionAdapter<CallHistory> __insertionAdapterOfCallHistory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteCallHistory;

    /**
     * Gives Room the INSERT text and fills its 18 placeholders from one CallHistory.
     */
    class CallHistoryInsertionAdapter extends EntityInsertionAdapter<CallHistory> {
        CallHistoryInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        /**
         * The column list sets the parameter numbers, so `id` is 1 and `should_ring` is 18; bind
         * must use the same numbers. OR ABORT makes a constraint violation fail the statement with
         * an exception instead of replacing or skipping the row.
         */
        public final String createQuery() {
            return "INSERT OR ABORT INTO `callHistory` (`id`,`self_userId`,`user_name`,`conv_id`,`call_type`,`call_status`,`caller`,`callee`,`start_time`,`end_time`,`joined_time`,`estab_time`,`duration`,`end_reason`,`is_video_call`,`started_as_video_call`,`was_video_toggled`,`should_ring`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        /**
         * Each reference field goes to its fixed index as NULL when null and as a string or long
         * otherwise. Reordering the columns in createQuery without renumbering here would write
         * values into the wrong columns.
         */
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, CallHistory callHistory) {
            if (callHistory.id == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, callHistory.id);
            }
            if (callHistory.selfUserId == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, callHistory.selfUserId);
            }
            if (callHistory.userName == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, callHistory.userName);
            }
            if (callHistory.convId == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, callHistory.convId);
            }
            // callType, callStatus and endReason are primitives, so they are always bound as
            // numbers and never as NULL; a record that never set them stores 0.
            supportSQLiteStatement.bindLong(5, callHistory.callType);
            supportSQLiteStatement.bindLong(6, callHistory.callStatus);
            if (callHistory.caller == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, callHistory.caller);
            }
            if (callHistory.callee == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, callHistory.callee);
            }
            if (callHistory.startTime == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                // Times are unboxed only after the null check, because calling longValue on a null
                // Long would throw.
                supportSQLiteStatement.bindLong(9, callHistory.startTime.longValue());
            }
            if (callHistory.endTime == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindLong(10, callHistory.endTime.longValue());
            }
            if (callHistory.joinedTime == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindLong(11, callHistory.joinedTime.longValue());
            }
            if (callHistory.estabTime == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindLong(12, callHistory.estabTime.longValue());
            }
            if (callHistory.duration == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindString(13, callHistory.duration);
            }
            supportSQLiteStatement.bindLong(14, callHistory.endReason);
            // shouldRing stays null unless callHistory.shouldRing is set, so a null flag is written as
            // NULL rather than false.
            Integer shouldRing = null;
            // Each Boolean maps to three stored states: TRUE to 1, FALSE to 0 and null to NULL.
            // For example, isVideoCall = Boolean.FALSE binds 0 at index 15.
            Integer storedFlag = callHistory.isVideoCall == null ? null : Integer.valueOf(callHistory.isVideoCall.booleanValue() ? 1 : 0);
            if (storedFlag == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                supportSQLiteStatement.bindLong(15, storedFlag.intValue());
            }
            // storedFlag is reassigned from its own field before each bind, so a value from the
            // previous flag never carries over.
            storedFlag = callHistory.startedAsVideoCall == null ? null : Integer.valueOf(callHistory.startedAsVideoCall.booleanValue() ? 1 : 0);
            if (storedFlag == null) {
                supportSQLiteStatement.bindNull(16);
            } else {
                supportSQLiteStatement.bindLong(16, storedFlag.intValue());
            }
            storedFlag = callHistory.wasVideoToggled == null ? null : Integer.valueOf(callHistory.wasVideoToggled.booleanValue() ? 1 : 0);
            if (storedFlag == null) {
                supportSQLiteStatement.bindNull(17);
            } else {
                supportSQLiteStatement.bindLong(17, storedFlag.intValue());
            }
            // Same mapping as the other flags, written through the separately declared shouldRing
            // local.
            if (callHistory.shouldRing != null) {
                shouldRing = Integer.valueOf(callHistory.shouldRing.booleanValue() ? 1 : 0);
            }
            if (shouldRing == null) {
                supportSQLiteStatement.bindNull(18);
            } else {
                supportSQLiteStatement.bindLong(18, shouldRing.intValue());
            }
        }
    }

    /**
     * Deletes every row whose caller column equals the bound argument. Room reuses one compiled
     * statement for it instead of compiling it anew each time.
     */
    class DeleteCallHistoryStatement extends SharedSQLiteStatement {
        DeleteCallHistoryStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        public final String createQuery() {
            return "DELETE FROM callHistory WHERE caller = ?";
        }
    }

    /**
     * All three helpers wrap the same database, so inserts, queries and deletes share its
     * connection and transactions.
     */
    public CallHistoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCallHistory = new CallHistoryInsertionAdapter(database);
        this.__preparedStmtOfDeleteCallHistory = new DeleteCallHistoryStatement(database);
    }

    /**
     * assertNotSuspendingTransaction stops this blocking call from running inside a suspending
     * transaction. setTransactionSuccessful is reached only if the insert did not throw, so
     * endTransaction in finally commits on success and rolls back on failure. Any exception, such
     * as one from OR ABORT, still reaches the caller.
     */
    public final void insert(CallHistory callHistory) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCallHistory.insert(callHistory);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The query is acquired once and shared by every run of call(), which Room repeats whenever
     * the callHistory table changes while the LiveData is observed. For that reason it is released
     * in finalize, when the Callable is collected, and not after a single run.
     */
    public final LiveData<List<CallHistory>> getAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from callHistory order by start_time DESC", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"callHistory"}, new Callable<List<CallHistory>>() {
            protected final void finalize() {
                statement.release();
            }

            public final List<CallHistory> call() throws Exception {
                // false asks DBUtil not to copy the cursor, and null passes no cancellation
                // signal.
                Cursor cursor = DBUtil.query(CallHistoryDao_Impl.this.__db, statement, false, null);
                try {
                    // Indices are found by column name, so the column order of SELECT * does not
                    // matter; a missing column makes getColumnIndexOrThrow throw instead of
                    // reading the wrong data.
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfSelfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "self_userId");
                    int cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
                    int cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(cursor, "conv_id");
                    int cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(cursor, "call_type");
                    int cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(cursor, "call_status");
                    int cursorIndexOfCaller = CursorUtil.getColumnIndexOrThrow(cursor, "caller");
                    int cursorIndexOfCallee = CursorUtil.getColumnIndexOrThrow(cursor, "callee");
                    int cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int cursorIndexOfJoinedTime = CursorUtil.getColumnIndexOrThrow(cursor, "joined_time");
                    int cursorIndexOfEstabTime = CursorUtil.getColumnIndexOrThrow(cursor, "estab_time");
                    int cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int cursorIndexOfEndReason = CursorUtil.getColumnIndexOrThrow(cursor, "end_reason");
                    int cursorIndexOfIsVideoCall = CursorUtil.getColumnIndexOrThrow(cursor, "is_video_call");
                    int cursorIndexOfStartedAsVideoCall = CursorUtil.getColumnIndexOrThrow(cursor, "started_as_video_call");
                    int cursorIndexOfWasVideoToggled = CursorUtil.getColumnIndexOrThrow(cursor, "was_video_toggled");
                    int cursorIndexOfShouldRing = CursorUtil.getColumnIndexOrThrow(cursor, "should_ring");
                    // The list is sized to the row count, so an empty table returns an empty list,
                    // not null.
                    List<CallHistory> result = new ArrayList<>(cursor.getCount());
                    while (true) {
                        // shouldRing is set back to null for each row, so a NULL should_ring does
                        // not pick up the previous row's value.
                        Boolean shouldRing = null;
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        CallHistory callHistory = new CallHistory();
                        callHistory.id = cursor.getString(cursorIndexOfId);
                        callHistory.selfUserId = cursor.getString(cursorIndexOfSelfUserId);
                        callHistory.userName = cursor.getString(cursorIndexOfUserName);
                        callHistory.convId = cursor.getString(cursorIndexOfConvId);
                        callHistory.callType = cursor.getInt(cursorIndexOfCallType);
                        callHistory.callStatus = cursor.getInt(cursorIndexOfCallStatus);
                        callHistory.caller = cursor.getString(cursorIndexOfCaller);
                        callHistory.callee = cursor.getString(cursorIndexOfCallee);
                        // The isNull check keeps a NULL time as null on the record instead of
                        // turning it into a number.
                        callHistory.startTime = cursor.isNull(cursorIndexOfStartTime) ? null : Long.valueOf(cursor.getLong(cursorIndexOfStartTime));
                        callHistory.endTime = cursor.isNull(cursorIndexOfEndTime) ? null : Long.valueOf(cursor.getLong(cursorIndexOfEndTime));
                        callHistory.joinedTime = cursor.isNull(cursorIndexOfJoinedTime) ? null : Long.valueOf(cursor.getLong(cursorIndexOfJoinedTime));
                        callHistory.estabTime = cursor.isNull(cursorIndexOfEstabTime) ? null : Long.valueOf(cursor.getLong(cursorIndexOfEstabTime));
                        callHistory.duration = cursor.getString(cursorIndexOfDuration);
                        callHistory.endReason = cursor.getInt(cursorIndexOfEndReason);
                        // This reverses the binding: NULL becomes null, 0 becomes FALSE, and any
                        // other number becomes TRUE. A stored 1 reads back as Boolean.TRUE.
                        Integer storedFlag = cursor.isNull(cursorIndexOfIsVideoCall) ? null : Integer.valueOf(cursor.getInt(cursorIndexOfIsVideoCall));
                        Boolean flag = null;
                        if (storedFlag != null) {
                            flag = Boolean.valueOf(storedFlag.intValue() != 0);
                        }
                        callHistory.isVideoCall = flag;
                        storedFlag = cursor.isNull(cursorIndexOfStartedAsVideoCall) ? null : Integer.valueOf(cursor.getInt(cursorIndexOfStartedAsVideoCall));
                        // flag is cleared before each column, otherwise a NULL here would keep the
                        // previous flag's value.
                        flag = null;
                        if (storedFlag != null) {
                            flag = Boolean.valueOf(storedFlag.intValue() != 0);
                        }
                        callHistory.startedAsVideoCall = flag;
                        storedFlag = cursor.isNull(cursorIndexOfWasVideoToggled) ? null : Integer.valueOf(cursor.getInt(cursorIndexOfWasVideoToggled));
                        flag = null;
                        if (storedFlag != null) {
                            flag = Boolean.valueOf(storedFlag.intValue() != 0);
                        }
                        callHistory.wasVideoToggled = flag;
                        storedFlag = cursor.isNull(cursorIndexOfShouldRing) ? null : Integer.valueOf(cursor.getInt(cursorIndexOfShouldRing));
                        if (storedFlag != null) {
                            shouldRing = Boolean.valueOf(storedFlag.intValue() != 0);
                        }
                        callHistory.shouldRing = shouldRing;
                        result.add(callHistory);
                    }
                    // Rows come back in start_time descending order, as the query sorts them.
                    return result;
                } finally {
                    // Only the cursor is closed here; the shared statement must stay open for the
                    // next time Room re-runs the query.
                    cursor.close();
                }
            }
        });
    }

    /**
     * Runs the same query and row mapping as getAll once, on the calling thread, returning a
     * snapshot that does not track later changes.
     */
    public final List<CallHistory> getAllCallHistories() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from callHistory order by start_time DESC", 0);
        // This call blocks the thread, so it must not run inside a suspending transaction, the
        // same guard insert uses.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfSelfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "self_userId");
            int cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            int cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(cursor, "conv_id");
            int cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(cursor, "call_type");
            int cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(cursor, "call_status");
            int cursorIndexOfCaller = CursorUtil.getColumnIndexOrThrow(cursor, "caller");
            int cursorIndexOfCallee = CursorUtil.getColumnIndexOrThrow(cursor, "callee");
            int cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            int cursorIndexOfJoinedTime = CursorUtil.getColumnIndexOrThrow(cursor, "joined_time");
            int cursorIndexOfEstabTime = CursorUtil.getColumnIndexOrThrow(cursor, "estab_time");
            int cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int cursorIndexOfEndReason = CursorUtil.getColumnIndexOrThrow(cursor, "end_reason");
            int cursorIndexOfIsVideoCall = CursorUtil.getColumnIndexOrThrow(cursor, "is_video_call");
            int cursorIndexOfStartedAsVideoCall = CursorUtil.getColumnIndexOrThrow(cursor, "started_as_video_call");
            int cursorIndexOfWasVideoToggled = CursorUtil.getColumnIndexOrThrow(cursor, "was_video_toggled");
            int cursorIndexOfShouldRing = CursorUtil.getColumnIndexOrThrow(cursor, "should_ring");
            // An empty table gives an empty list, not null.
            List<CallHistory> result = new ArrayList<>(cursor.getCount());
            while (true) {
                // Cleared for each row so a NULL should_ring yields null, not the previous row's
                // flag.
                Boolean shouldRing = null;
                if (!cursor.moveToNext()) {
                    break;
                }
                CallHistory callHistory = new CallHistory();
                callHistory.id = cursor.getString(cursorIndexOfId);
                callHistory.selfUserId = cursor.getString(cursorIndexOfSelfUserId);
                callHistory.userName = cursor.getString(cursorIndexOfUserName);
                callHistory.convId = cursor.getString(cursorIndexOfConvId);
                callHistory.callType = cursor.getInt(cursorIndexOfCallType);
                callHistory.callStatus = cursor.getInt(cursorIndexOfCallStatus);
                callHistory.caller = cursor.getString(cursorIndexOfCaller);
                callHistory.callee = cursor.getString(cursorIndexOfCallee);
                callHistory.startTime = cursor.isNull(cursorIndexOfStartTime) ? null : Long.valueOf(cursor.getLong(cursorIndexOfStartTime));
                callHistory.endTime = cursor.isNull(cursorIndexOfEndTime) ? null : Long.valueOf(cursor.getLong(cursorIndexOfEndTime));
                callHistory.joinedTime = cursor.isNull(cursorIndexOfJoinedTime) ? null : Long.valueOf(cursor.getLong(cursorIndexOfJoinedTime));
                callHistory.estabTime = cursor.isNull(cursorIndexOfEstabTime) ? null : Long.valueOf(cursor.getLong(cursorIndexOfEstabTime));
                callHistory.duration = cursor.getString(cursorIndexOfDuration);
                callHistory.endReason = cursor.getInt(cursorIndexOfEndReason);
                // NULL becomes null, 0 becomes FALSE, and any other number becomes TRUE.
                Integer storedFlag = cursor.isNull(cursorIndexOfIsVideoCall) ? null : Integer.valueOf(cursor.getInt(cursorIndexOfIsVideoCall));
                Boolean flag = null;
                if (storedFlag != null) {
                    flag = Boolean.valueOf(storedFlag.intValue() != 0);
                }
                callHistory.isVideoCall = flag;
                storedFlag = cursor.isNull(cursorIndexOfStartedAsVideoCall) ? null : Integer.valueOf(cursor.getInt(cursorIndexOfStartedAsVideoCall));
                // flag is cleared before each column so a NULL does not keep the previous flag's
                // value.
                flag = null;
                if (storedFlag != null) {
                    flag = Boolean.valueOf(storedFlag.intValue() != 0);
                }
                callHistory.startedAsVideoCall = flag;
                storedFlag = cursor.isNull(cursorIndexOfWasVideoToggled) ? null : Integer.valueOf(cursor.getInt(cursorIndexOfWasVideoToggled));
                flag = null;
                if (storedFlag != null) {
                    flag = Boolean.valueOf(storedFlag.intValue() != 0);
                }
                callHistory.wasVideoToggled = flag;
                storedFlag = cursor.isNull(cursorIndexOfShouldRing) ? null : Integer.valueOf(cursor.getInt(cursorIndexOfShouldRing));
                if (storedFlag != null) {
                    shouldRing = Boolean.valueOf(storedFlag.intValue() != 0);
                }
                callHistory.shouldRing = shouldRing;
                result.add(callHistory);
            }
            return result;
        } finally {
            // Both the cursor and the statement are released on every path, including when a
            // missing column throws.
            cursor.close();
            // Unlike in getAll, this statement serves a single run, so it goes back to Room here
            // and must not be used again.
            statement.release();
        }
    }
}
