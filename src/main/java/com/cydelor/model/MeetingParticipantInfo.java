package com.cydelor.model;

/**
 * What a meeting reports about its participants.
 */
public final class MeetingParticipantInfo {
    private MeetingParticipantInfo() {
    }

    /**
     * One participant as the meeting's video views show them.
     */
    public static final class ParticipantInfo {
        public final String displayName;
        public final boolean muted;
        public final boolean handUp;
        public final String role;

        public ParticipantInfo(String displayName, boolean muted, boolean handUp, String role) {
            this.displayName = displayName;
            this.muted = muted;
            this.handUp = handUp;
            this.role = role;
        }
    }
}
