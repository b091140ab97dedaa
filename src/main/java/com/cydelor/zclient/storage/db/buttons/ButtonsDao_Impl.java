package com.cydelor.zclient.storage.db.buttons;

import androidx.room.RoomDatabase;

/**
 * Room implementation of ButtonsDao, bound to the database that creates it.
 */
public final class ButtonsDao_Impl implements ButtonsDao {
    private final RoomDatabase __db;

    public ButtonsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
