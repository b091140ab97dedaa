/*
 * Suspend queries on GlobalDatabase's ActiveAccounts table, each selecting the account by the id
 * stored in _id.
 */
package com.cydelor.zclient.storage.db.accountdata

/**
 * The signed-in accounts and their tokens; ActiveAccountsDao_Impl runs each call through Room.
 */
interface ActiveAccountsDao {
    /**
     * The insert takes the whole row, including both tokens and the SSO identity.
     */
    suspend fun insert(account: ActiveAccountsEntity)

    suspend fun updateAccessToken(userId: String?, accessToken: AccessTokenEntity)

    suspend fun updateRefreshToken(userId: String?, refreshToken: String?)

    suspend fun removeAccount(id: String?)

    suspend fun accessToken(id: String?): AccessTokenEntity?

    suspend fun refreshToken(id: String?): String?

    suspend fun activeAccounts(): List<ActiveAccountsEntity>

    suspend fun activeAccountById(id: String?): ActiveAccountsEntity?
}
