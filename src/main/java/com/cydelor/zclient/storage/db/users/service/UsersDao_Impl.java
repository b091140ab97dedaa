package com.cydelor.zclient.storage.db.users.service;

import androidx.room.RoomDatabase;

/**
 * Room implementation of UsersDao, bound to the database that creates it.
 */
public final class UsersDao_Impl implements UsersDao {
    private final RoomDatabase __db;

    public UsersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
