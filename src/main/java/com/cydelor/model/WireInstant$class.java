package com.cydelor.model;

/**
 * Static helpers shared by every WireInstant.
 */
public final class WireInstant$class {
    private WireInstant$class() {
    }

    public static long toEpochMilli(WireInstant instant) {
        return instant.epochMilli();
    }
}
