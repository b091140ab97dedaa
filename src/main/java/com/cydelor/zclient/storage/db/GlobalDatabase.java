package com.cydelor.zclient.storage.db;

import androidx.room.RoomDatabase;

import com.cydelor.zclient.storage.db.accountdata.ActiveAccountsDao;

/**
 * The app-wide database, shared by all users: it holds the signed-in accounts. Room builds
 * GlobalDatabase_Impl for it.
 */
public abstract class GlobalDatabase extends RoomDatabase {
    public abstract ActiveAccountsDao activeAccountsDao();
}
