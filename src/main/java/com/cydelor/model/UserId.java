package com.cydelor.model;

/**
 * The id of a user; toString() gives the id that is stored.
 */
public final class UserId {
    private final String str;

    public UserId(String str) {
        this.str = str;
    }

    @Override
    public String toString() {
        return str;
    }
}
