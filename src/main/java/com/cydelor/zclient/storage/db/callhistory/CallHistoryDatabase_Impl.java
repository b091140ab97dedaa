/*
 * Concrete Room database for the single callHistory table. createOpenHelper builds the SQLite open
 * helper, whose delegate creates, drops, opens and validates that table. clearAllTables deletes
 * every row in a transaction, createInvalidationTracker watches the table, and getCallHistoryDao
 * lazily creates one DAO per instance. On open, the delegate stores the database and starts
 * invalidation tracking before any callback sees it. The CREATE TABLE text and the expected
 * columns in onValidateSchema describe the same table and must be changed together.
 */
package com.cydelor.zclient.storage.db.callhistory;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cydelor.zclient.storage.db.callhistory.service.CallHistoryDao;
import com.cydelor.zclient.storage.db.callhistory.service.CallHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class CallHistoryDatabase_Impl extends CallHistoryDatabase {
    /**
     * volatile so that a DAO published by one thread in getCallHistoryDao is seen fully built by
     * other threads.
     */
    private volatile CallHistoryDao _callHistoryDao;

    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 is the schema version Room compares with the file's stored version to decide
        // whether to create, migrate or just open the file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Nullability must match onValidateSchema: id is the NOT NULL primary key, and
                // call_type, call_status and end_reason are the only other NOT NULL columns.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `callHistory` (`id` TEXT NOT NULL, `self_userId` TEXT, `user_name` TEXT, `conv_id` TEXT, `call_type` INTEGER NOT NULL, `call_status` INTEGER NOT NULL, `caller` TEXT, `callee` TEXT, `start_time` INTEGER, `end_time` INTEGER, `joined_time` INTEGER, `estab_time` INTEGER, `duration` TEXT, `end_reason` INTEGER NOT NULL, `is_video_call` INTEGER, `started_as_video_call` INTEGER, `was_video_toggled` INTEGER, `should_ring` INTEGER, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here is the same as the first hash passed to
                // RoomOpenHelper below, which lets Room confirm on open that the file holds this
                // schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81fa58840d5384bb471a8ac76652aa55')");
            }

            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `callHistory`");
                if (CallHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = CallHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        CallHistoryDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (CallHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = CallHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        CallHistoryDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The opened database is stored before tracking starts, because the invalidation
                // tracker and later queries work through it.
                CallHistoryDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                CallHistoryDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (CallHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = CallHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks run last, so every onOpen callback sees a database that
                        // already has tracking set up.
                        CallHistoryDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs before any migration and removes the full-text sync triggers Room keeps for
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each Column gives the name, the declared type, the NOT NULL flag and the
                // primary-key position, where 0 means none. Only id has position 1, which makes it
                // the sole key, and there are eighteen entries in all.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(18);
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("self_userId", new TableInfo.Column("self_userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("conv_id", new TableInfo.Column("conv_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("call_type", new TableInfo.Column("call_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("call_status", new TableInfo.Column("call_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("caller", new TableInfo.Column("caller", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("callee", new TableInfo.Column("callee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("start_time", new TableInfo.Column("start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("end_time", new TableInfo.Column("end_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("joined_time", new TableInfo.Column("joined_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("estab_time", new TableInfo.Column("estab_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("end_reason", new TableInfo.Column("end_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("is_video_call", new TableInfo.Column("is_video_call", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("started_as_video_call", new TableInfo.Column("started_as_video_call", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("was_video_toggled", new TableInfo.Column("was_video_toggled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("should_ring", new TableInfo.Column("should_ring", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected table has no foreign keys and no indices, and TableInfo.read loads
                // what the file really contains so the two can be compared.
                TableInfo tableInfo = new TableInfo("callHistory", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "callHistory");
                // Any difference in columns, types, nullability or key fails validation, and the
                // message prints both the expected and the found table.
                if (!tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "callHistory(com.cydelor.zclient.storage.db.callhistory.model.CallHistory).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "81fa58840d5384bb471a8ac76652aa55", "745f59776ecd898351c67fc0f4c97944");
        // The file name comes from the configuration, which is the name given to
        // Room.databaseBuilder: the user id followed by callHistory_database. roomOpenHelper is
        // registered as the callback so that its delegate runs on create, open and upgrade.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    public final void clearAllTables() {
        // assertNotMainThread rejects main-thread calls unless the builder allowed main-thread
        // queries, which getDatabase does.
        super.assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so the rows stay intact.
            super.beginTransaction();
            supportSQLiteDatabase.execSQL("DELETE FROM `callHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    public final InvalidationTracker createInvalidationTracker() {
        // Only callHistory is tracked, with no shadow tables and no views, so observers hear only
        // about changes to that one table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "callHistory");
    }

    public final CallHistoryDao getCallHistoryDao() {
        // Double-checked locking: the unlocked read is the fast path, and the second null check
        // inside the lock keeps two threads from each building a DAO.
        if (this._callHistoryDao != null) {
            return this._callHistoryDao;
        }
        synchronized (this) {
            if (this._callHistoryDao == null) {
                this._callHistoryDao = new CallHistoryDao_Impl(this);
            }
            return this._callHistoryDao;
        }
    }
}
