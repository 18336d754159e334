/*
 * Serializes a list of InterestItem to a JSON array string for one Room column and parses it back,
 * creating a new Gson each time.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.user

import androidx.room.TypeConverter
import com.lorveza.linduu.domain.models.entities.user.InterestItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class InterestConverter {

    @TypeConverter
    fun interestsStatusToString(list: List<InterestItem>): String {
        if (list.isEmpty()) return ""
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToInterests(value: String): List<InterestItem> {
        // The empty string, written for an empty list, reads back as emptyList(). The TypeToken
        // below keeps InterestItem as the element type, so entries are not parsed as plain maps.
        if (value.isEmpty()) return emptyList()
        val gson = Gson()
        val listType = object : TypeToken<List<InterestItem>>() {}.type
        return gson.fromJson(value, listType)
    }

}
