/*
 * Ties call-history data to an Android ViewModel so it survives configuration changes: the
 * constructor builds a CallHistoryRepository from the Application and caches its LiveData list for
 * observers. Inserts go straight to that same repository.
 */
package com.cydelor.service.call.callhistory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.cydelor.zclient.storage.db.callhistory.CallHistoryRepository;
import com.cydelor.zclient.storage.db.callhistory.model.CallHistory;

import java.util.List;

//这里使用AS中的ViewModel来绑定生命周期
//继承AndroidViewModel，其包含application
public class CallHistoryViewModel extends AndroidViewModel {

    private LiveData<List<CallHistory>> mAllCallHistory;
    private CallHistoryRepository mRepository;


    public CallHistoryViewModel(Application application ){
        super(application);
        // Built from the Application, so this repository is separate from the one
        // CallHistoryStorage creates.
        mRepository = new CallHistoryRepository(application);
        mAllCallHistory = mRepository.mAllCallHistories;
    }
    public LiveData<List<CallHistory>> getAllCallHistory(){
        return mAllCallHistory;
    }
    public CallHistoryRepository getRepository(){
        return mRepository;
    }
    public void insert(CallHistory callHistory){
        mRepository.insert(callHistory);
    }
}
