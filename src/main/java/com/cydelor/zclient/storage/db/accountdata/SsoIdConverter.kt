package com.cydelor.zclient.storage.db.accountdata

import androidx.room.TypeConverter
import org.json.JSONObject

/**
 * Reads the `sso_id` column, the JSON object of subject and tenant that the insert writes; null
 * stays null.
 */
class SsoIdConverter {
    @TypeConverter
    fun fromStringToSsoId(value: String?): SsoIdEntity? =
        value?.let {
            val json = JSONObject(it)
            SsoIdEntity(json.getString("subject"), json.getString("tenant"))
        }
}
