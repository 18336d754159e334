/*
 * Truncates a `Date` to the start of its day by zeroing the time fields of a `Calendar` in the
 * default time zone.
 */
package com.lorveza.linduu.other.custom.extensions

import java.util.Calendar
import java.util.Date

/** The same day at 00:00:00.000, local time. */
fun Date.toStartOfTheDay(): Date = Calendar.getInstance().apply {
    // The instant is copied into the `Calendar`, so the receiver keeps its time; for example,
    // 14:35:20.500 yields midnight of that day.
    time = this@toStartOfTheDay
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
}.time
