package com.cydelor.zclient.storage.db.property;

/**
 * DAO handed out by UserDatabase; this part of the app runs no query through it yet.
 */
public interface KeyValuesDao {
}
