package com.cydelor.zclient.storage.db.accountdata

/**
 * The single sign-on identity of an account.
 */
data class SsoIdEntity(val subject: String, val tenant: String)
