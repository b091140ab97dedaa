package com.cydelor.zclient.storage.db.accountdata

/**
 * An access token with its type and the time it expires, in epoch milliseconds.
 */
data class AccessTokenEntity(val token: String, val tokenType: String, val expiresInMillis: Long)
