/*
 * Holds date pattern constants and formatters that build a new US-locale SimpleDateFormat on every
 * call. Parsing reads the text as UTC, while the two format methods use the device's default time
 * zone.
 */
package com.lorveza.linduu.other.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss"
const val DATE_FORMAT_PATTERN_FOR_CHAT = "yyyy-MM-dd"
const val DATE_FORMAT_PATTERN_FOR_SORTING_CHAT = "yyyy-MM-dd HH:mm:ss"
const val CONVERSATION_AND_FEED_DATE_FORMAT = "yyyy-MM-dd HH:mm"

/**
 * Server timestamps are UTC text in DATE_FORMAT_PATTERN; the dates shown are local.
 */
object DateHelper {
    /**
     * Text that does not match the pattern makes parse throw ParseException to the caller.
     */
    fun parseDateToLocal(ts: String): Date =
        SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(ts)!!

    /**
     * Example: a timestamp parsed from 23:30 UTC may show the next day here in a zone ahead of
     * UTC.
     */
    fun getDateForChat(date: Date): String = SimpleDateFormat(DATE_FORMAT_PATTERN_FOR_CHAT, Locale.US).format(date)

    fun getConversationAndFeedsDateString(date: Date): String =
        SimpleDateFormat(CONVERSATION_AND_FEED_DATE_FORMAT, Locale.US).format(date)
}
