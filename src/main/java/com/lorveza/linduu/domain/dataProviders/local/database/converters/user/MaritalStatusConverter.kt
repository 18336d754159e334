/*
 * Stores a MaritalStatus as one JSON text column for Room and parses it back, building a new Gson
 * on every call.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.user

import androidx.room.TypeConverter
import com.lorveza.linduu.domain.models.entities.user.MaritalStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MaritalStatusConverter {

    @TypeConverter
    fun maritalStatusToString(model: MaritalStatus?): String {
        if (model == null) return ""
        val gson = Gson()
        return gson.toJson(model)
    }

    @TypeConverter
    fun stringToMaritalStatus(value: String): MaritalStatus? {
        // Only the empty string, which is what maritalStatusToString writes for null, yields null.
        // Other text is handed to Gson as JSON.
        if (value.isEmpty()) return null
        val gson = Gson()
        val listType = object : TypeToken<MaritalStatus>() {}.type
        return gson.fromJson(value, listType)
    }

}
