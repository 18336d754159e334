package com.lorveza.linduu.other.helpers

/**
 * Zero-padded fixed-width fields, so these strings sort chronologically as plain text.
 */
const val DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss"
const val DATE_FORMAT_PATTERN_FOR_CHAT = "yyyy-MM-dd"
const val DATE_FORMAT_PATTERN_FOR_SORTING_CHAT = "yyyy-MM-dd HH:mm:ss"
const val CONVERSATION_AND_FEED_DATE_FORMAT = "yyyy-MM-dd HH:mm"
