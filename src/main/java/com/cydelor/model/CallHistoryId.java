package com.cydelor.model;

/**
 * The id of one call-history entry; toString() gives the id that is stored.
 */
public final class CallHistoryId {
    private final String str;

    public CallHistoryId(String str) {
        this.str = str;
    }

    @Override
    public String toString() {
        return str;
    }
}
