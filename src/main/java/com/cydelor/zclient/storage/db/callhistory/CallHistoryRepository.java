/*
 * Wraps the call-history DAO: createDB fetches the shared database for mSelfUserId and keeps its
 * DAO plus an observable list of all rows, getAll reads rows synchronously, and insert hands one
 * row to a background task.
 */
package com.cydelor.zclient.storage.db.callhistory;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.cydelor.zclient.storage.db.callhistory.model.CallHistory;
import com.cydelor.zclient.storage.db.callhistory.service.CallHistoryDao;

import java.util.List;

public final class CallHistoryRepository {
    public LiveData<List<CallHistory>> mAllCallHistories;
    private CallHistoryDao mCallHistoryDao;
    public String mSelfUserId = "";

    /**
     * This constructor leaves the DAO null, so createDB must run before getAll or insert.
     */
    public CallHistoryRepository() {
    }

    public CallHistoryRepository(Context context) {
        createDB(context);
    }

    /**
     * When called from the constructor, mSelfUserId is still empty. getDatabase then keeps any
     * existing instance or opens the file named callHistory_database with no user prefix. Setting
     * mSelfUserId and calling createDB again switches to that user's file.
     */
    public final void createDB(Context context) {
        mCallHistoryDao =CallHistoryDatabase.getDatabase(context, this.mSelfUserId).getCallHistoryDao() ;
        Log.d("zymdb","createDB中准备获取的selfUserId"+this.mSelfUserId);
        mAllCallHistories = mCallHistoryDao.getAll();
    }

    public final List<CallHistory> getAll() {
        return mCallHistoryDao.getAllCallHistories();
    }

    public final void insert(CallHistory callHistory) {
        InsertAsyncTask task = new InsertAsyncTask(mCallHistoryDao);
        task.execute(callHistory);
    }

    static final class InsertAsyncTask extends AsyncTask<CallHistory, Void, Void> {

        private CallHistoryDao mAsyncDao;

        @Override
        protected Void doInBackground(CallHistory... callHistories) {
            // Only the first argument is inserted, so each task writes exactly one row.
            mAsyncDao.insert(callHistories[0]);
            return null;
        }

        InsertAsyncTask(CallHistoryDao mCallHistoryDao) {
            mAsyncDao = mCallHistoryDao;
        }
    }
}
