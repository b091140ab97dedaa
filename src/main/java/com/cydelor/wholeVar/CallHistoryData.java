package com.cydelor.wholeVar;

import com.cydelor.model.CallHistoryId;
import com.cydelor.model.ConvId;
import com.cydelor.model.LocalInstant;
import com.cydelor.model.UserId;

/**
 * One finished call as the calling service reports it; CallHistoryStorage turns it into a
 * CallHistory row. The end, joined and established times stay null when they never happened.
 */
public final class CallHistoryData {
    public CallHistoryId mId;
    public UserId selfUserId;
    public String userName;
    public ConvId convId;
    public int callType;
    public int callStatus;
    public UserId caller;
    public String callee;
    public LocalInstant startTime;
    public LocalInstant endTime;
    public LocalInstant joinedTime;
    public LocalInstant estabTime;
    public String duration;
    public int endReason;
    public Boolean isVideoCall;
    public Boolean startedAsVideoCall;
    public Boolean wasVideoToggled;

    public CallHistoryData() {
    }
}
