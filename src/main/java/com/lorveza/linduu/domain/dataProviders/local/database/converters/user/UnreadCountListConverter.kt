/*
 * Lets Room keep a list of UnreadConversations in one text column as a JSON array and rebuild the
 * list on read.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.user

import androidx.room.TypeConverter
import com.lorveza.linduu.domain.models.entities.user.UnreadConversations
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UnreadCountListConverter {

    @TypeConverter
    fun unreadCountsToString(list: List<UnreadConversations>): String {
        // An empty list is stored as the empty string rather than "[]", and stringToUnreadCounts
        // returns emptyList() for it.
        if (list.isEmpty()) return ""
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToUnreadCounts(value: String): List<UnreadConversations> {
        if (value.isEmpty()) return emptyList()
        val gson = Gson()
        // The TypeToken keeps the UnreadConversations element type, so Gson builds those objects
        // rather than generic maps.
        val listType = object : TypeToken<List<UnreadConversations>>() {}.type
        return gson.fromJson(value, listType)
    }

}
