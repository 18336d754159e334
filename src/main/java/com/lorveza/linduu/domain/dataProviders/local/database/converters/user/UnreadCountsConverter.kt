/*
 * Lets Room keep a single UnreadCounts in one text column as Gson JSON, creating a new Gson on
 * each conversion.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.user

import androidx.room.TypeConverter
import com.lorveza.linduu.domain.models.entities.user.UnreadCounts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UnreadCountsConverter {

    @TypeConverter
    fun unreadCountsToString(model: UnreadCounts?): String {
        // Null is stored as the empty string, and stringToUnreadCounts maps the empty string back
        // to null, so a missing value round-trips as null.
        if (model == null) return ""
        val gson = Gson()
        return gson.toJson(model)
    }

    @TypeConverter
    fun stringToUnreadCounts(value: String): UnreadCounts? {
        if (value.isEmpty()) return null
        val gson = Gson()
        val listType = object : TypeToken<UnreadCounts>() {}.type
        return gson.fromJson(value, listType)
    }

}
