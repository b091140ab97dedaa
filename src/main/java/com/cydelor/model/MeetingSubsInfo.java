package com.cydelor.model;

/**
 * What a meeting reports about its video subscriptions.
 */
public final class MeetingSubsInfo {
    private MeetingSubsInfo() {
    }

    /**
     * One video subscription of a meeting list item; this part of the app reads none of its
     * values.
     */
    public static final class SubsInfo {
    }
}
