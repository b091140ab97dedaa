/*
 * Contract for the call-history table: an observable list, a one-shot list, and insert of one
 * record.
 */
package com.cydelor.zclient.storage.db.callhistory.service;

import androidx.lifecycle.LiveData;

import com.cydelor.zclient.storage.db.callhistory.model.CallHistory;

import java.util.List;

public interface CallHistoryDao {
    LiveData<List<CallHistory>> getAll();

    List<CallHistory> getAllCallHistories();

    void insert(CallHistory callHistory);
}
