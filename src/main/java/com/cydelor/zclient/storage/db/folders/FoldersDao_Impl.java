package com.cydelor.zclient.storage.db.folders;

import androidx.room.RoomDatabase;

/**
 * Room implementation of FoldersDao, bound to the database that creates it.
 */
public final class FoldersDao_Impl implements FoldersDao {
    private final RoomDatabase __db;

    public FoldersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
