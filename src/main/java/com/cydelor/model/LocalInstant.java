/*
 * Wraps a millisecond count since the epoch, taken from this device's clock, as a WireInstant;
 * ofEpochMilli is the only way to build one.
 */
package com.cydelor.model;

/**
 * A point in time on this device's clock.
 */
public final class LocalInstant implements WireInstant {
    private final long epochMilli;

    private LocalInstant(long epochMilli) {
        this.epochMilli = epochMilli;
    }

    public static LocalInstant ofEpochMilli(long epochMilli) {
        return new LocalInstant(epochMilli);
    }

    @Override
    public long epochMilli() {
        return epochMilli;
    }
}
