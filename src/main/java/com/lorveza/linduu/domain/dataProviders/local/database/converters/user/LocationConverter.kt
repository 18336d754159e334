/*
 * Lets Room keep a single Location in one text column as Gson JSON and turn it back into an object
 * on read.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.user

import androidx.room.TypeConverter
import com.lorveza.linduu.domain.models.entities.user.Location
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LocationConverter {

    @TypeConverter
    fun locationStatusToString(model: Location?): String {
        // Null is stored as the empty string, which stringToLocation maps back to null. Malformed
        // text makes Gson throw JsonSyntaxException.
        if (model == null) return ""
        val gson = Gson()
        return gson.toJson(model)
    }

    @TypeConverter
    fun stringToLocation(value: String): Location? {
        if (value.isEmpty()) return null
        val gson = Gson()
        val listType = object : TypeToken<Location>() {}.type
        return gson.fromJson(value, listType)
    }

}
