/*
 * Lets Room keep a single Config in one text column as Gson JSON, building a new Gson on each
 * call.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.user

import androidx.room.TypeConverter
import com.lorveza.linduu.domain.models.entities.user.Config
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ConfigConverter {

    @TypeConverter
    fun configStatusToString(model: Config?): String {
        // Null is written as the empty string, and stringToConfig maps the empty string back to
        // null, so a missing config survives the round trip.
        if (model == null) return ""
        val gson = Gson()
        return gson.toJson(model)
    }

    @TypeConverter
    fun stringToConfig(value: String): Config? {
        if (value.isEmpty()) return null
        val gson = Gson()
        val listType = object : TypeToken<Config>() {}.type
        return gson.fromJson(value, listType)
    }

}
