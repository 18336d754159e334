/*
 * Lets Room keep a single MessageGiftModel in one text column as Gson JSON and rebuild it when the
 * row is read.
 */
package com.lorveza.linduu.domain.dataProviders.local.database.converters.user

import androidx.room.TypeConverter
import com.lorveza.linduu.domain.models.entities.user.MessageGiftModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MessageGiftConverter {

    @TypeConverter
    fun messageGiftToString(model: MessageGiftModel?): String {
        // Null becomes the empty string, and stringToMessageGift turns the empty string back into
        // null, so a message without a gift stays without one.
        if (model == null) return ""
        val gson = Gson()
        return gson.toJson(model)
    }

    @TypeConverter
    fun stringToMessageGift(value: String): MessageGiftModel? {
        if (value.isEmpty()) return null
        val gson = Gson()
        val listType = object : TypeToken<MessageGiftModel>() {}.type
        return gson.fromJson(value, listType)
    }

}
