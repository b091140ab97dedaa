package com.cydelor.zclient.storage.db.accountdata

/**
 * One row of the ActiveAccounts table: the refresh token is stored in the `cookie` column and the
 * push token in `registered_push`.
 */
data class ActiveAccountsEntity(
    val id: String?,
    val teamId: String?,
    val refreshToken: String?,
    val accessToken: AccessTokenEntity?,
    val pushToken: String?,
    val ssoId: SsoIdEntity?
)
