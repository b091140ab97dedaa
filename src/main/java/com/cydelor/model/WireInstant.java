package com.cydelor.model;

/**
 * A point in time, held as milliseconds since the epoch.
 */
public interface WireInstant {
    long epochMilli();
}
