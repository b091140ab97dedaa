/*
 * Room's concrete GlobalDatabase. It creates, checks and opens the ActiveAccounts table and hands
 * out one shared ActiveAccountsDao_Impl. createOpenHelper wraps a RoomOpenHelper delegate for
 * schema version 1 in the configured SQLite helper factory. When the database opens, the delegate
 * records it, starts invalidation tracking and runs the registered callbacks.
 */
package com.cydelor.zclient.storage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cydelor.zclient.storage.db.accountdata.ActiveAccountsDao;
import com.cydelor.zclient.storage.db.accountdata.ActiveAccountsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation for schema version 1, holding the single ActiveAccounts table.
 */
public final class GlobalDatabase_Impl extends GlobalDatabase {
    /**
     * The field is volatile so that the unlocked read in activeAccountsDao sees a DAO that another
     * thread has fully published.
     */
    private volatile ActiveAccountsDao _activeAccountsDao;

    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 is the schema version. The two strings after the delegate are the identity hashes
        // that RoomOpenHelper compares with the one stored in room_master_table, to tell whether
        // the schema on disk has changed.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // On a fresh database, this creates the accounts table keyed by the non-null _id.
                // It then creates Room's master table and stores the identity hash that later
                // opens check against.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ActiveAccounts` (`_id` TEXT NOT NULL, `team_id` TEXT, `cookie` TEXT, `access_token` TEXT, `registered_push` TEXT, `sso_id` TEXT, PRIMARY KEY(`_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '735dd6804d351926d13f512bf3837840')");
            }

            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ActiveAccounts`");
            }

            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is recorded before the tracker is set up and before any callback
                // runs, so both work on the open database.
                GlobalDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                GlobalDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (GlobalDatabase_Impl.this.mCallbacks != null) {
                    int size = GlobalDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        GlobalDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // The expected columns mirror the CREATE TABLE above; _id is the only primary-key column.
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The Column arguments are name, type, not-null, primary-key position (1 for _id
                // and 0 for the rest), default value and source.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                columns.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("team_id", new TableInfo.Column("team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("cookie", new TableInfo.Column("cookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("registered_push", new TableInfo.Column("registered_push", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("sso_id", new TableInfo.Column("sso_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The two empty sets mean no foreign keys and no indices are expected.
                TableInfo tableInfo = new TableInfo("ActiveAccounts", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "ActiveAccounts");
                // Any difference between the expected table and the one read from disk fails the
                // open, and the message includes both descriptions.
                if (!tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "ActiveAccounts(com.cydelor.zclient.storage.db.accountdata.ActiveAccountsEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "735dd6804d351926d13f512bf3837840", "c64ab95b7259ff05ae75f0d78758f507");
        // The SQLite helper gets the configured name and this RoomOpenHelper as its callback, so
        // create, upgrade and open all go through the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    public final void clearAllTables() {
        // This must run off the main thread. The DELETE runs in one transaction; if it throws
        // before setTransactionSuccessful, endTransaction in finally rolls it back.
        super.assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            supportSQLiteDatabase.execSQL("DELETE FROM `ActiveAccounts`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    public final InvalidationTracker createInvalidationTracker() {
        // The tracker watches only the ActiveAccounts table, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ActiveAccounts");
    }

    public final ActiveAccountsDao activeAccountsDao() {
        // The DAO is created lazily with a double check. The fast path skips the lock once the DAO
        // exists, and the check inside the lock keeps two threads from each building one.
        if (this._activeAccountsDao != null) {
            return this._activeAccountsDao;
        }
        synchronized (this) {
            if (this._activeAccountsDao == null) {
                this._activeAccountsDao = new ActiveAccountsDao_Impl(this);
            }
            return this._activeAccountsDao;
        }
    }
}
