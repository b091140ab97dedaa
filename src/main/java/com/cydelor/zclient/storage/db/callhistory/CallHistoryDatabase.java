package com.cydelor.zclient.storage.db.callhistory;

import android.content.Context;
import android.util.Log;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cydelor.zclient.storage.db.callhistory.service.CallHistoryDao;

public abstract class CallHistoryDatabase extends RoomDatabase {
    private static volatile CallHistoryDatabase INSTANCE;
    private static String mSelfUserId = "";

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }

    public abstract CallHistoryDao getCallHistoryDao();

    // One database file per user; switching to another non-empty user id rebuilds the instance
    public static CallHistoryDatabase getDatabase(Context context, String selfUserId) {
        // Double-checked locking relies on INSTANCE being volatile, so other threads never see a
        // half-built instance.
        if (INSTANCE == null) {
            synchronized (CallHistoryDatabase.class) {
                if (INSTANCE == null) {
                    mSelfUserId = selfUserId;
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), CallHistoryDatabase.class, selfUserId + "callHistory_database").allowMainThreadQueries().build();
                }
            }
        } else {
            Log.d("zymdb", "之前的mSelfUserId" + mSelfUserId + "和现在传进来的userId" + selfUserId);
            // An empty id keeps the current instance. A non-empty id other than the current one
            // (also after the shared file opened without an id) closes it and opens that user's
            // own file.
            if (!"".equals(selfUserId) && !mSelfUserId.equals(selfUserId)) {
                Log.d("zymdb", "前后不相等的时候，准备重新赋值！");
                mSelfUserId = selfUserId;
                INSTANCE.close();
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), CallHistoryDatabase.class, selfUserId + "callHistory_database").allowMainThreadQueries().build();
            }
        }
        return INSTANCE;
    }
}
