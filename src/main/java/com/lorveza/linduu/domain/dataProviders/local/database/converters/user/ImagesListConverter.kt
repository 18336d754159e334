/*
 * Lets Room keep a list of ImagesItem in one text column as a JSON array and rebuild it on read.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.user

import androidx.room.TypeConverter
import com.lorveza.linduu.domain.models.entities.user.ImagesItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ImagesListConverter {

    @TypeConverter
    fun imagesToString(list: List<ImagesItem>): String {
        // An empty list is stored as the empty string, not "[]", and stringToImages turns that
        // back into an empty list.
        if (list.isEmpty()) return ""
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToImages(value: String): List<ImagesItem> {
        if (value.isEmpty()) return emptyList()
        val gson = Gson()
        // The TypeToken carries the ImagesItem element type, so Gson builds ImagesItem objects
        // instead of generic maps.
        val listType = object : TypeToken<List<ImagesItem>>() {}.type
        return gson.fromJson(value, listType)
    }

}
