/*
 * Lets Room keep a list of strings in one text column as a JSON array, so listOf("a", "b") is
 * stored as ["a","b"].
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.user

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PostCodeListConverter {

    @TypeConverter
    fun postCodesToString(list: List<String>): String {
        // An empty list is written as the empty string, and stringToPostCodes maps that back to an
        // empty list.
        if (list.isEmpty()) return ""
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToPostCodes(value: String): List<String> {
        if (value.isEmpty()) return emptyList()
        val gson = Gson()
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, listType)
    }

}
