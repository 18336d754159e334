/*
 * Stores a Theme as one JSON text column for Room and parses it back, using a fresh Gson per call.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.user

import androidx.room.TypeConverter
import com.lorveza.linduu.domain.models.entities.user.Theme
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ThemeConverter {

    @TypeConverter
    fun themeToString(model: Theme?): String {
        // Null is written as the empty string, which stringToTheme reads back as null. Non-empty
        // text must be valid JSON, or Gson throws.
        if (model == null) return ""
        val gson = Gson()
        return gson.toJson(model)
    }

    @TypeConverter
    fun stringToTheme(value: String): Theme? {
        if (value.isEmpty()) return null
        val gson = Gson()
        val listType = object : TypeToken<Theme>() {}.type
        return gson.fromJson(value, listType)
    }

}
