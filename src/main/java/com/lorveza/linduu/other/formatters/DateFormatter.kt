/*
 * Calendar-based date helpers. One formats a calendar as year-month-day, and the others take the
 * current moment and either move it back a fixed number of years or replace its hour and minute
 * with values parsed from "H:m" text. Every Calendar is created by the call itself, so results
 * depend on the clock at call time.
 */
package com.lorveza.linduu.other.formatters

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatter {

    private fun getLocale(): Locale {
        return Locale(Locale.ENGLISH.toString())
    }

    private val uiDateFormat = SimpleDateFormat("yyyy-MM-dd", getLocale())

    fun getUiDate(calendar: Calendar): String = try {
        uiDateFormat.format(calendar.time)
    } catch (e: ParseException) {
        ""
    }

    fun getCurrentDate(): Calendar {
        val instance = Calendar.getInstance()
        // The returned Calendar keeps today's day and time of day, 18 years earlier.
        instance[Calendar.YEAR] = instance[Calendar.YEAR] - 18
        return instance
    }

    fun getMaxBirthdayDate(): Long {
        val instance = Calendar.getInstance()
        // Returned as epoch milliseconds rather than as a Calendar.
        instance[Calendar.YEAR] = instance[Calendar.YEAR] - 16
        return instance.timeInMillis
    }

    fun getHourMinutesFromString(time: String?): Long {
        val instance = Calendar.getInstance()
        if (time.isNullOrEmpty()) {
            return instance.timeInMillis
        }
        try {
            // Example: "8:30" gives hour 8 and minute 30, while seconds and milliseconds stay
            // those of now; "8" has no second part, arr[1] throws, the catch swallows it and the
            // current time is returned.
            val arr = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() // remove empty end of list
            val hour = arr[0].toInt()
            val minute = arr[1].toInt()
            instance.set(Calendar.HOUR_OF_DAY, hour)
            instance.set(Calendar.MINUTE, minute)
        } catch (e: Exception) {
        }
        return instance.timeInMillis
    }
}
