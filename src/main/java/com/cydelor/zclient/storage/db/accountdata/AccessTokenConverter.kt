/*
 * A pair of Room type converters that turn an AccessTokenEntity into a JSON string with token,
 * type and expires keys, and read it back.
 */
package com.cydelor.zclient.storage.db.accountdata

import androidx.room.TypeConverter
import org.json.JSONObject

/**
 * Stores an access token as one JSON string; a null token stays null.
 */
class AccessTokenConverter {
    @TypeConverter
    fun accessTokenToString(accessToken: AccessTokenEntity?): String? =
        accessToken?.let {
            JSONObject()
                .put(TOKEN, it.token)
                .put(TYPE, it.tokenType)
                .put(EXPIRES, it.expiresInMillis)
                .toString()
        }

    @TypeConverter
    fun fromStringToAccessToken(value: String?): AccessTokenEntity? =
        value?.let {
            val json = JSONObject(it)
            // getString and getLong throw if a key is missing, so every stored value must carry
            // all three keys.
            AccessTokenEntity(json.getString(TOKEN), json.getString(TYPE), json.getLong(EXPIRES))
        }

    private companion object {
        const val TOKEN = "token"
        const val TYPE = "type"
        const val EXPIRES = "expires"
    }
}
