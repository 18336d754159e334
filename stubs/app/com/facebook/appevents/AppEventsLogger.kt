// Stand-in for the Facebook app-events logger (analytics is a service not rebuilt): events are kept in memory, in
// AppEventsLogger.events, for tests to read.
package com.facebook.appevents

import android.app.Application
import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor() {
    data class Event(val name: String, val valueToSum: Double? = null, val parameters: Bundle? = null)

    fun logEvent(eventName: String) = logEvent(eventName, null, null)

    fun logEvent(eventName: String, valueToSum: Double?, parameters: Bundle?) {
        events.add(Event(eventName, valueToSum, parameters))
    }

    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, parameters: Bundle?) {
        val params = Bundle(parameters ?: Bundle()).apply { putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.currencyCode) }
        events.add(Event("purchase", purchaseAmount.toDouble(), params))
    }

    companion object {
        /** Every event logged since the start (or since a test cleared it), oldest first. */
        @JvmStatic val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())
        @JvmStatic var activated = false
            private set

        @JvmStatic fun activateApp(application: Application) { activated = true }
        @JvmStatic fun newLogger(context: Context) = AppEventsLogger()
    }
}

object AppEventsConstants {
    const val EVENT_PARAM_CONTENT_ID = "fb_content_id"
    const val EVENT_PARAM_CONTENT_TYPE = "fb_content_type"
    const val EVENT_PARAM_CURRENCY = "fb_currency"
}
