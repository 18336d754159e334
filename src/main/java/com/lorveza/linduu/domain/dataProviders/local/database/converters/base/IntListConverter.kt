/*
 * Lets Room keep a list of integers in one text column as a JSON array, so listOf(1, 2, 3) is
 * stored as "[1,2,3]".
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.base

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntListConverter {

    @TypeConverter
    fun intsToString(list: List<Int>?): String {
        // Null and empty lists are both written as the empty string, so both read back as an empty
        // list.
        if (list.isNullOrEmpty()) return ""
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToInts(value: String): List<Int> {
        if (value.isEmpty()) return emptyList()
        val gson = Gson()
        // The TypeToken keeps the Int element type; reading into a raw List would give Doubles
        // instead.
        val listType = object : TypeToken<List<Int>>() {}.type
        return gson.fromJson(value, listType)
    }

}
