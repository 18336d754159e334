// Stand-in for the Facebook SDK core (sign-in and app events are services not rebuilt): the SDK switches, the access
// token, the callback manager that hands sign-in results to their callback, and the callback/exception types.
package com.facebook

import android.content.Intent

object FacebookSdk {
    @JvmStatic var isDebugEnabled = false
        private set
    @JvmStatic val loggingBehaviors = mutableSetOf<LoggingBehavior>()

    @JvmStatic fun setIsDebugEnabled(enabled: Boolean) { isDebugEnabled = enabled }
    @JvmStatic fun addLoggingBehavior(behavior: LoggingBehavior) { loggingBehaviors.add(behavior) }
}

enum class LoggingBehavior { APP_EVENTS }

class AccessToken(val token: String, val isExpired: Boolean = false) {
    companion object {
        private var current: AccessToken? = null

        /** The token of the last successful sign-in; tests may set it (or null) with [setCurrentAccessToken]. */
        @JvmStatic fun getCurrentAccessToken(): AccessToken? = current
        @JvmStatic fun setCurrentAccessToken(token: AccessToken?) { current = token }
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

interface CallbackManager {
    /** Hands an activity result to the callback registered for its request code; false when there is none. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic fun create(): CallbackManager = Impl()
    }

    class Impl : CallbackManager {
        private val callbacks = mutableMapOf<Int, (Int, Intent?) -> Unit>()

        fun register(requestCode: Int, callback: (Int, Intent?) -> Unit) { callbacks[requestCode] = callback }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
            callbacks[requestCode]?.invoke(resultCode, data) != null
    }
}
