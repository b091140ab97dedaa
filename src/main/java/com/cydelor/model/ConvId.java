package com.cydelor.model;

/**
 * The id of a conversation; toString() gives the id that is stored.
 */
public final class ConvId {
    private final String str;

    public ConvId(String str) {
        this.str = str;
    }

    @Override
    public String toString() {
        return str;
    }
}
