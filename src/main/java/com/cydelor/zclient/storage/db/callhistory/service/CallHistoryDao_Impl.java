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

/**
 * This is the Room-backed CallHistoryDao. Both read methods run the same query and map every
 * column by name, so the two mappings must be changed together.
 */
public final class CallHistoryDao_Impl implements CallHistoryDao {
    final RoomDatabase __db;
    private final EntityInsertionAdapter<CallHistory> __insertionAdapterOfCallHistory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteCallHistory;

    /**
     * This writes one CallHistory through a single INSERT statement. The column list in
     * createQuery and the indexes used in bind must stay in the same order.
     */
    class CallHistoryInsertionAdapter extends EntityInsertionAdapter<CallHistory> {
        CallHistoryInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        public final String createQuery() {
            // With OR ABORT, a row that breaks a table constraint is not written and the insert
            // throws instead of replacing or skipping the existing row.
            return "INSERT OR ABORT INTO `callHistory` (`id`,`self_userId`,`user_name`,`conv_id`,`call_type`,`call_status`,`caller`,`callee`,`start_time`,`end_time`,`joined_time`,`estab_time`,`duration`,`end_reason`,`is_video_call`,`started_as_video_call`,`was_video_toggled`,`should_ring`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        /**
         * Placeholders are 1-based and follow the column list, so id is 1 and should_ring is 18.
         * Null references become SQL NULL.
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
            // callType and callStatus are ints, so they are always bound and never NULL.
            supportSQLiteStatement.bindLong(5, (long) callHistory.callType);
            supportSQLiteStatement.bindLong(6, (long) callHistory.callStatus);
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
                // Times are stored as INTEGER through longValue, and an unset time stays NULL.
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
            supportSQLiteStatement.bindLong(14, (long) callHistory.endReason);
            // num stays null unless shouldRing is set, so a null flag is written as NULL rather
            // than false.
            Integer num = null;
            // Booleans are stored as 1 or 0, and a null Boolean as NULL, so each flag column keeps
            // three states.
            Integer valueOf = callHistory.isVideoCall == null ? null : Integer.valueOf(callHistory.isVideoCall.booleanValue() ? 1 : 0);
            if (valueOf == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                supportSQLiteStatement.bindLong(15, (long) valueOf.intValue());
            }
            valueOf = callHistory.startedAsVideoCall == null ? null : Integer.valueOf(callHistory.startedAsVideoCall.booleanValue() ? 1 : 0);
            if (valueOf == null) {
                supportSQLiteStatement.bindNull(16);
            } else {
                supportSQLiteStatement.bindLong(16, (long) valueOf.intValue());
            }
            valueOf = callHistory.wasVideoToggled == null ? null : Integer.valueOf(callHistory.wasVideoToggled.booleanValue() ? 1 : 0);
            if (valueOf == null) {
                supportSQLiteStatement.bindNull(17);
            } else {
                supportSQLiteStatement.bindLong(17, (long) valueOf.intValue());
            }
            if (callHistory.shouldRing != null) {
                num = Integer.valueOf(callHistory.shouldRing.booleanValue() ? 1 : 0);
            }
            if (num == null) {
                supportSQLiteStatement.bindNull(18);
            } else {
                supportSQLiteStatement.bindLong(18, (long) num.intValue());
            }
        }
    }

    class DeleteCallHistoryStatement extends SharedSQLiteStatement {
        DeleteCallHistoryStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        public final String createQuery() {
            return "DELETE FROM callHistory WHERE caller = ?";
        }
    }

    public CallHistoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCallHistory = new CallHistoryInsertionAdapter(database);
        this.__preparedStmtOfDeleteCallHistory = new DeleteCallHistoryStatement(database);
    }

    /**
     * The insert runs in its own transaction, so a failure leaves the table unchanged.
     */
    public final void insert(CallHistory callHistory) {
        // This is a blocking call. Room rejects it when the thread is inside a transaction opened
        // from a suspending function.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCallHistory.insert(callHistory);
            // This must follow the insert. If the insert throws, this line is skipped, and
            // endTransaction then rolls back instead of committing.
            this.__db.setTransactionSuccessful();
        } finally {
            // This sits in finally so the transaction is always closed, even when the insert
            // throws.
            this.__db.endTransaction();
        }
    }

    /**
     * The returned LiveData re-runs the query on Room's background executor whenever the
     * callHistory table changes while it is observed.
     */
    public final LiveData<List<CallHistory>> getAll() {
        // Newest calls come first. SQLite sorts a NULL start_time as the smallest value, so those
        // rows come last.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from callHistory order by start_time DESC", 0);
        // Only writes to callHistory trigger a refresh; changes to other tables do not.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"callHistory"}, new Callable<List<CallHistory>>() {
            // The same query object is reused on every refresh, so it is released only when this
            // callable is garbage collected, not after each call.
            protected final void finalize() {
                acquire.release();
            }

            public final List<CallHistory> call() throws Exception {
                CallHistoryDao_Impl callHistoryDao_Impl = CallHistoryDao_Impl.this;
                RoomSQLiteQuery roomSQLiteQuery = acquire;
                Cursor query = DBUtil.query(callHistoryDao_Impl.__db, roomSQLiteQuery, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    // A missing column throws IllegalArgumentException.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "self_userId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "user_name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "conv_id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "call_type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "call_status");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "caller");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "callee");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "start_time");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "end_time");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "joined_time");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "estab_time");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "duration");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "end_reason");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_call");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "started_as_video_call");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "was_video_toggled");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "should_ring");
                    // The list is sized to the row count. An empty table yields an empty list,
                    // never null.
                    List<CallHistory> arrayList = new ArrayList(query.getCount());
                    while (true) {
                        // This is reset on every row so a NULL should_ring never carries over the
                        // previous row's value.
                        Boolean bool = null;
                        if (!query.moveToNext()) {
                            break;
                        }
                        boolean z;
                        CallHistory callHistory = new CallHistory();
                        // A NULL string column reads back as null through getString.
                        callHistory.id = query.getString(columnIndexOrThrow);
                        callHistory.selfUserId = query.getString(columnIndexOrThrow2);
                        callHistory.userName = query.getString(columnIndexOrThrow3);
                        callHistory.convId = query.getString(columnIndexOrThrow4);
                        callHistory.callType = query.getInt(columnIndexOrThrow5);
                        callHistory.callStatus = query.getInt(columnIndexOrThrow6);
                        callHistory.caller = query.getString(columnIndexOrThrow7);
                        callHistory.callee = query.getString(columnIndexOrThrow8);
                        // isNull is checked first so an unset time reads back as null instead of a
                        // number.
                        callHistory.startTime = query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9));
                        callHistory.endTime = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                        callHistory.joinedTime = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                        callHistory.estabTime = query.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query.getLong(columnIndexOrThrow12));
                        callHistory.duration = query.getString(columnIndexOrThrow13);
                        callHistory.endReason = query.getInt(columnIndexOrThrow14);
                        // Any nonzero value reads back as true, and NULL stays null rather than
                        // becoming false.
                        Integer valueOf = query.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow15));
                        Boolean bool2 = null;
                        if (valueOf != null) {
                            if (valueOf.intValue() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            bool2 = Boolean.valueOf(z);
                        }
                        callHistory.isVideoCall = bool2;
                        valueOf = query.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow16));
                        // This is cleared before each flag so a NULL column does not take the
                        // previous flag's value.
                        bool2 = null;
                        if (valueOf != null) {
                            if (valueOf.intValue() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            bool2 = Boolean.valueOf(z);
                        }
                        callHistory.startedAsVideoCall = bool2;
                        valueOf = query.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow17));
                        bool2 = null;
                        if (valueOf != null) {
                            if (valueOf.intValue() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            bool2 = Boolean.valueOf(z);
                        }
                        callHistory.wasVideoToggled = bool2;
                        valueOf = query.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow18));
                        if (valueOf != null) {
                            if (valueOf.intValue() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            bool = Boolean.valueOf(z);
                        }
                        callHistory.shouldRing = bool;
                        arrayList.add(callHistory);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed on every exit, including a missing column or a read
                    // error.
                    query.close();
                }
            }
        });
    }

    /**
     * This is a blocking one-shot read with the same order and column mapping as getAll.
     */
    public final List<CallHistory> getAllCallHistories() {
        boolean z;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from callHistory order by start_time DESC", 0);
        // Room refuses this blocking read from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "self_userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "user_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "conv_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "call_type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "call_status");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "caller");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "callee");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "start_time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "end_time");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "joined_time");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "estab_time");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "end_reason");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "is_video_call");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "started_as_video_call");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "was_video_toggled");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "should_ring");
            List<CallHistory> arrayList = new ArrayList(query.getCount());
            while (true) {
                // As in getAll, this is reset per row so a NULL should_ring is not inherited from
                // the previous row.
                Boolean bool = null;
                if (!query.moveToNext()) {
                    break;
                }
                CallHistory callHistory;
                callHistory = new CallHistory();
                callHistory.id = query.getString(columnIndexOrThrow);
                callHistory.selfUserId = query.getString(columnIndexOrThrow2);
                callHistory.userName = query.getString(columnIndexOrThrow3);
                callHistory.convId = query.getString(columnIndexOrThrow4);
                callHistory.callType = query.getInt(columnIndexOrThrow5);
                callHistory.callStatus = query.getInt(columnIndexOrThrow6);
                callHistory.caller = query.getString(columnIndexOrThrow7);
                callHistory.callee = query.getString(columnIndexOrThrow8);
                callHistory.startTime = query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9));
                callHistory.endTime = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                callHistory.joinedTime = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                callHistory.estabTime = query.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query.getLong(columnIndexOrThrow12));
                callHistory.duration = query.getString(columnIndexOrThrow13);
                callHistory.endReason = query.getInt(columnIndexOrThrow14);
                // Flags map as in getAll: nonzero is true and NULL stays null.
                Integer valueOf = query.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow15));
                Boolean bool2 = null;
                if (valueOf != null) {
                    if (valueOf.intValue() != 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    bool2 = Boolean.valueOf(z);
                }
                callHistory.isVideoCall = bool2;
                valueOf = query.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow16));
                bool2 = null;
                if (valueOf != null) {
                    if (valueOf.intValue() != 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    bool2 = Boolean.valueOf(z);
                }
                callHistory.startedAsVideoCall = bool2;
                valueOf = query.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow17));
                bool2 = null;
                if (valueOf != null) {
                    if (valueOf.intValue() != 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    bool2 = Boolean.valueOf(z);
                }
                callHistory.wasVideoToggled = bool2;
                valueOf = query.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow18));
                if (valueOf != null) {
                    if (valueOf.intValue() != 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    bool = Boolean.valueOf(z);
                }
                callHistory.shouldRing = bool;
                arrayList.add(callHistory);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, on every exit path, so the pooled
            // query object is returned even when reading fails.
            query.close();
            acquire.release();
        }
    }
}
