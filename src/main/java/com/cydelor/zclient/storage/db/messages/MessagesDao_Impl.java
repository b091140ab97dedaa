package com.cydelor.zclient.storage.db.messages;

import androidx.room.RoomDatabase;

/**
 * Room implementation of MessagesDao, bound to the database that creates it.
 */
public final class MessagesDao_Impl implements MessagesDao {
    private final RoomDatabase __db;

    public MessagesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
