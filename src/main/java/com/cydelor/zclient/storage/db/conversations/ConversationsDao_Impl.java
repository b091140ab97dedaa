package com.cydelor.zclient.storage.db.conversations;

import androidx.room.RoomDatabase;

/**
 * Room implementation of ConversationsDao, bound to the database that creates it.
 */
public final class ConversationsDao_Impl implements ConversationsDao {
    private final RoomDatabase __db;

    public ConversationsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
