package com.cydelor.zclient.storage.db.messages;

import androidx.room.RoomDatabase;

/**
 * Room implementation of LikesDao, bound to the database that creates it.
 */
public final class LikesDao_Impl implements LikesDao {
    private final RoomDatabase __db;

    public LikesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
