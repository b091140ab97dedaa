/*
 * Plain record of one call-history row whose public fields are filled and read directly by
 * CallHistoryDao_Impl, one field per column of the callHistory table. The boxed Long and Boolean
 * fields can hold null and round-trip as SQL NULL, while the int fields always hold a value.
 */
package com.cydelor.zclient.storage.db.callhistory.model;

public final class CallHistory {
    public String id;

    public String selfUserId;

    public String userName;

    public String convId;

    public int callType;

    public int callStatus;

    public String caller;

    public String callee;

    /**
     * The four time fields are boxed Long values, so an unset time is stored and read back as null
     * rather than as a number.
     */
    public Long startTime;

    public Long endTime;

    public Long joinedTime;

    public Long estabTime;

    public String duration;

    public int endReason;

    public Boolean isVideoCall;

    public Boolean startedAsVideoCall;

    public Boolean wasVideoToggled;

    public Boolean shouldRing;

    public final String getUserName() {
        return this.userName;
    }

    public final int getCallType() {
        return this.callType;
    }

    public final int getCallStatus() {
        return this.callStatus;
    }

    public final String getCaller() {
        return this.caller;
    }

    public final String getCallee() {
        return this.callee;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    public final String getDuration() {
        return this.duration;
    }
}
