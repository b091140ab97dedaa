package com.cydelor.service.call;

/**
 * What the calling service knows about a call.
 */
public final class CallInfo {
    private CallInfo() {
    }

    /**
     * One participant of an ongoing call; this part of the app only passes it around.
     */
    public static final class Participant {
    }
}
