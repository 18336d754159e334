/*
 * Stores a GiftModel as one JSON text column and parses it back for Room, using a fresh Gson per
 * conversion.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.user

import androidx.room.TypeConverter
import com.lorveza.linduu.domain.models.entities.user.GiftModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GiftConverter {

    @TypeConverter
    fun giftToString(model: GiftModel?): String {
        if (model == null) return ""
        val gson = Gson()
        return gson.toJson(model)
    }

    @TypeConverter
    fun stringToGift(value: String): GiftModel? {
        // The empty string is the marker giftToString writes for null. Any other text must be
        // valid JSON, or Gson throws JsonSyntaxException.
        if (value.isEmpty()) return null
        val gson = Gson()
        val listType = object : TypeToken<GiftModel>() {}.type
        return gson.fromJson(value, listType)
    }

}
