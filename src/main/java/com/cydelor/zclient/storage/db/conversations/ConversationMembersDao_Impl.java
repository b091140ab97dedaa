package com.cydelor.zclient.storage.db.conversations;

import androidx.room.RoomDatabase;

/**
 * Room implementation of ConversationMembersDao, bound to the database that creates it.
 */
public final class ConversationMembersDao_Impl implements ConversationMembersDao {
    private final RoomDatabase __db;

    public ConversationMembersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
