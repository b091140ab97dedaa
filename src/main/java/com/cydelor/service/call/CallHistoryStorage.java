/*
 * Keeps one shared instance wrapping a CallHistoryRepository that is bound to the current user's
 * id, and setContext creates or recreates that user's database. Call records arrive as
 * CallHistoryData, and parseCallHistory turns them into CallHistory rows before insertion.
 * switchCallHistoryData does the reverse, turning epoch milliseconds back into LocalInstant
 * values. Reads go through getAllCallHistoryies, which returns the repository's list, or getAll,
 * which returns its LiveData. setContext must have run with a non-empty user id before
 * insertCallHistory or getAll, because both use the repository without checking it.
 */
package com.cydelor.service.call;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.cydelor.model.CallHistoryId;
import com.cydelor.model.ConvId;
import com.cydelor.model.LocalInstant;
import com.cydelor.model.UserId;
import com.cydelor.model.WireInstant$class;
import com.cydelor.wholeVar.CallHistoryData;
import com.cydelor.zclient.storage.db.callhistory.CallHistoryDatabase;
import com.cydelor.zclient.storage.db.callhistory.CallHistoryRepository;
import com.cydelor.zclient.storage.db.callhistory.model.CallHistory;
import com.cydelor.zclient.storage.db.callhistory.service.CallHistoryDao;

import java.util.List;

/*
当前类用来封装数据库存储操作方法
 */
public class CallHistoryStorage {
    //由于不需要创建多个对象，采取单例模式获取对象
    //volatile 确保数据同步性
    private volatile static CallHistoryStorage instance;

    /**
     * Stored only by calls that find no repository yet; later user switches reuse this context for
     * createDB.
     */
    private Context mContext;

    /**
     * Null until setContext receives a non-empty user id; its mSelfUserId records whose database
     * is currently open.
     */
    private CallHistoryRepository mRepository;
    private static CallHistoryDao callHistoryDao;
    private static CallHistoryDatabase callHistoryDatabase;

    private Fragment mFragment;


    private CallHistoryStorage() {
    }
    //双重校验锁--单例模式
    public static CallHistoryStorage getInstance(){
        // The first check lets every call after construction skip the lock; the second, inside the
        // lock, stops two threads that both saw null from each creating an instance, and volatile
        // makes the constructed object visible to threads reading without the lock.
        if(instance == null){
            //同步锁
            synchronized (CallHistoryStorage.class){
                if(instance == null){

                    instance = new CallHistoryStorage();
                    Log.d("CallingServiceImpl33","单例模式实例化："+instance);
                }
            }
        }
        return instance;
    }
    //此处不传Activity，传Context
    public void setContext(Context context,String selfuserId){       //先执行方法，后创建Repository
        // Until a repository exists, each call stores the context and, with a non-empty user id,
        // creates the repository; later calls keep that context and only switch the repository
        // to a new user.
        if(mRepository==null){
            mContext = context;
            // An empty id leaves the repository null, so a later call with a real id still takes
            // this branch and replaces the stored context too.
            if(!"".equals(selfuserId)){
                Log.d("zymdb","此时的selfUserId为"+selfuserId+"mRepository"+"的值"+mRepository);
                if(mRepository==null){
                    mRepository =  new CallHistoryRepository();
                    mRepository.mSelfUserId = selfuserId;
                    mRepository.createDB(mContext);
                }
            }
        }else {
            //如果此时的Id不为空，且已经存在数据库repository，并且与之前存储的userid不同，那么根据新的Id重新创建数据库
            if(!"".equals(selfuserId)&&mRepository!=null){
                // A repeated call with the same id does nothing, so the database is reopened only
                // when the user actually changes.
                if(!selfuserId.equals( mRepository.mSelfUserId)){
                    Log.d("zymdb","此时的selfUserId为"+selfuserId+"mRepository"+"的中的用户的Id的值"+mRepository.mSelfUserId);
                    mRepository.mSelfUserId = selfuserId;
                    mRepository.createDB(mContext);
                    Log.d("zymdb","mRepository"+"的getAll"+"的size"+mRepository.getAll().size());
                }
            }
        }
    }
    public void setFragment(Fragment fragment){
        mFragment = fragment;
    }
    /*
    插入数据
     */
    public void insertCallHistory(CallHistoryData data){
        // Conversion runs before the repository is touched, so data whose id fields are null
        // throws inside parseCallHistory and nothing is inserted.
        mRepository.insert(parseCallHistory(data));
    }

    /**
     * 检索数据
     */
    public List<CallHistory> getAllCallHistoryies() {
        // Returns null, not an empty list, when no user has been set, so callers must check for
        // null.
        if(mRepository!=null){
            Log.d("zymdb","此时getAll的数量："+mRepository.mSelfUserId+"size:"+mRepository.getAll().size());
            return mRepository.getAll();
        }
        return null;
    }
    //数据类型转化相关方法  将CallHistoryData类型数据转化为CallHistory
    private CallHistory parseCallHistory(CallHistoryData dataHistory){
        CallHistory callHistory = new CallHistory();
        // Id wrappers are flattened with toString(); switchCallHistoryData rebuilds them through
        // the CallHistoryId, UserId and ConvId constructors.
        callHistory.id = dataHistory.mId.toString();
        callHistory.selfUserId = dataHistory.selfUserId.toString();
        Log.d("zym","即将insert的selfUserId:"+dataHistory.selfUserId.toString()+"赋值后的userId"+callHistory.selfUserId);

        // An empty name is not copied and the row keeps its default, but a null name is copied
        // because "".equals(null) is false.
        if(!"".equals(dataHistory.userName)){
            callHistory.userName = dataHistory.userName;
        }
        callHistory.convId = dataHistory.convId.toString();
        callHistory.callType = dataHistory.callType;
        callHistory.callStatus = dataHistory.callStatus;
       // Same rule for the caller, except that toString() is called first, so a null caller throws
       // here.
       if(!"".equals(dataHistory.caller.toString())){
           callHistory.caller = dataHistory.caller.toString();

       }
        Log.d("zym","即将insert的对方的userId:"+dataHistory.caller.toString()+"赋值后的userId"+callHistory.caller);


        callHistory.callee = dataHistory.callee;
        // startTime is always converted, while the three later timestamps are optional and stay at
        // the row's default when null.
        callHistory.startTime = WireInstant$class.toEpochMilli(dataHistory.startTime);

        if( dataHistory.endTime!=null){
            callHistory.endTime = WireInstant$class.toEpochMilli(dataHistory.endTime);
        }
        if(dataHistory.joinedTime!=null){
            callHistory.joinedTime = WireInstant$class.toEpochMilli(dataHistory.joinedTime);
        }
        if(dataHistory.estabTime!=null){
            callHistory.estabTime = WireInstant$class.toEpochMilli(dataHistory.estabTime);
        }

        callHistory.duration = dataHistory.duration;
        callHistory.endReason = dataHistory.endReason;
        callHistory.isVideoCall = dataHistory.isVideoCall;
        callHistory.startedAsVideoCall = dataHistory.startedAsVideoCall;
        callHistory.wasVideoToggled = dataHistory.wasVideoToggled;

        Log.d("CallingServiceImpl33","即将新增的数据的是：会话完成时获取的数据getUserName"+callHistory.userName+"getCaller"+callHistory.caller+"getId"+callHistory.id+"持续时间"+callHistory.duration+"开始时间"+callHistory.startTime+"呼入呼出类型"+callHistory.callStatus);
        return callHistory;

    }
    public void addCallHistory(CallHistoryData dataHistory){

    }
    /**
     * Hands out the repository's LiveData itself, so observers see rows as they change; needs
     * setContext to have created the repository.
     */
    public LiveData<List<CallHistory>> getAll(){
        return mRepository.mAllCallHistories;
    }
    //将CallHistory类型数据转化为CallHistoryData
    private CallHistoryData switchCallHistoryData(CallHistory callHistory){
        CallHistoryData dataHistory = new CallHistoryData();
        dataHistory.mId = new CallHistoryId(callHistory.id);
        dataHistory.selfUserId = new UserId(callHistory.selfUserId);
        dataHistory.userName = callHistory.userName;
        dataHistory.convId = new ConvId(callHistory.convId);
        dataHistory.callType = callHistory.callType;
        dataHistory.callStatus = callHistory.callStatus;
        dataHistory.caller = new UserId(callHistory.caller);

        dataHistory.callee = callHistory.callee;
        dataHistory.startTime=LocalInstant.ofEpochMilli(callHistory.startTime);


        if(callHistory.endTime.longValue()!=0L){
            dataHistory.endTime = LocalInstant.ofEpochMilli(callHistory.endTime);
        }
        if(callHistory.joinedTime.longValue()!=0L){
            dataHistory.joinedTime =LocalInstant.ofEpochMilli(callHistory.joinedTime);
        }
        if(callHistory.estabTime.longValue()!=0L){
            dataHistory.estabTime = LocalInstant.ofEpochMilli(callHistory.estabTime);
        }

        dataHistory.duration = callHistory.duration;
        dataHistory.endReason = callHistory.endReason;
        dataHistory.isVideoCall = callHistory.isVideoCall;
        dataHistory.startedAsVideoCall = callHistory.startedAsVideoCall;
        dataHistory.wasVideoToggled = callHistory.wasVideoToggled;
        Log.d("CallingServiceImpl33","查询出来的数据的是：会话完成时获取的数据getUserName"+callHistory.userName+"getCaller"+callHistory.caller+"getId"+callHistory.id+"持续时间"+callHistory.duration+"开始时间"+callHistory.startTime+"呼入呼出类型"+callHistory.callStatus);

        return dataHistory;
    }

}
