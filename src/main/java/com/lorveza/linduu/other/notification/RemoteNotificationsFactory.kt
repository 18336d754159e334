/*
 * Maps a flat string map, such as the one NotificationHelper builds from a stanza, onto a
 * NotificationModel. Every field is looked up by a fixed key, and missing keys become null.
 * Numeric keys go through toInt and flag keys through toBoolean. The ts value is parsed to local
 * time and reformatted for chat display. Only a ParseException on the timestamp is absorbed; a
 * malformed number throws out of createRemoteNotification.
 */
package com.lorveza.linduu.other.notification

import com.lorveza.linduu.domain.models.entities.user.NotificationModel
import com.lorveza.linduu.other.helpers.DateHelper
import java.text.ParseException
import java.util.Date

class RemoteNotificationsFactory {

    companion object {

        const val KEY_TYPE = "type"
        private const val KEY_TS = "ts"
        const val KEY_MESSAGE_ID = "id"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_COUNTRY_NAME = "countryName"
        private const val KEY_GENDER = "gender"
        private const val KEY_THEME_IMAGE_1 = "image1"
        private const val KEY_THEME_IMAGE_2 = "image2"
        private const val KEY_THEME_IMAGE_MAIN = "imageMain"
        private const val KEY_USER_ID = "userid"
        private const val KEY_IS_FRIEND = "is_friend"
        private const val KEY_USERNAME = "username"
        private const val KEY_AGE = "age"
        private const val KEY_ICON = "icon"
        const val KEY_THEME_NAME = "name"
        const val KEY_GIFT_ID = "gift_id"
        const val KEY_TEXT = "text"
        private const val KEY_IMAGE = "image"
        private const val KEY_RECEIVER_USER_ID = "receiver_user_id"
        private const val KEY_IS_FAVORITE = "is_favorite"
        private const val KEY_IMAGES_COUNT = "images_count"
        private const val KEY_POST_CODE = "postcode"
        private const val KEY_COUNTRY = "country"
        private const val KEY_FRIENDSHIP_STATE = "friendship_state"
        const val KEY_GIFT_IMAGE = "gift_image"

        fun createRemoteNotification(data: Map<String, String>): NotificationModel {

            // The raw type string is stored unchanged in the model's type field.
            val messageType = getString(KEY_TYPE, data)
            getMessageType(messageType)
            // Falls back to the current time when the timestamp is missing or unparsable
            var date = Date()
            // Only ParseException is caught here; any other exception from parseDateToLocal leaves
            // this method.
            try {

                val messageTS = getString(KEY_TS, data)
                if (messageTS != null) {

                    date = DateHelper.parseDateToLocal(messageTS)
                }
            } catch (e: ParseException) {

                e.printStackTrace()
            }

            // The key "icon" feeds photoIcon while "image" feeds icon. timeStamp is built from the
            // parsed or fallback date, not copied from ts.
            return NotificationModel(
                description = getString(KEY_DESCRIPTION, data),
                countryName = getString(KEY_COUNTRY_NAME, data),
                gender = getString(KEY_GENDER, data),
                image1 = getString(KEY_THEME_IMAGE_1, data),
                image2 = getString(KEY_THEME_IMAGE_2, data),
                imageMain = getString(KEY_THEME_IMAGE_MAIN, data),
                userid = getInt(KEY_USER_ID, data),
                isFriend = getBoolean(KEY_IS_FRIEND, data),
                userName = getString(KEY_USERNAME, data),
                timeStamp = DateHelper.getDateForChat(date),
                age = getInt(KEY_AGE, data),
                photoIcon = getString(KEY_ICON, data),
                type = messageType,
                icon = getString(KEY_IMAGE, data),
                receiverUserId = getInt(KEY_RECEIVER_USER_ID, data),
                isFavorite = getBoolean(KEY_IS_FAVORITE, data),
                imagesCount = getInt(KEY_IMAGES_COUNT, data),
                postCode = getString(KEY_POST_CODE, data),
                country = getString(KEY_COUNTRY, data),
                friendshipState = getString(KEY_FRIENDSHIP_STATE, data),
            )
        }

        private fun getString(key: String, data: Map<String, String>) = data[key]

        /**
         * An absent key gives null, but a present non-numeric value such as "12a" throws
         * NumberFormatException.
         */
        private fun getInt(key: String, data: Map<String, String>) = getString(key, data)?.toInt()

        /**
         * toBoolean yields true only for "true" in any letter case; any other present value, such
         * as "1" or "yes", yields false.
         */
        private fun getBoolean(key: String, data: Map<String, String>) = getString(key, data)?.toBoolean()

        /**
         * Maps the six known type strings to numeric codes, for example "gift" to 2 and
         * "friendship-request" to 5; anything else, including null, gives -1.
         */
        private fun getMessageType(rawType: String?) = when (rawType) {

            "poke" -> 0
            "message" -> 4
            "visit" -> 3
            "gift" -> 2
            "friendship" -> 1
            "friendship-request" -> 5
            else -> -1
        }
    }
}
