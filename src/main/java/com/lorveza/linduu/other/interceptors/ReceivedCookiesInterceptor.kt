/*
 * Keeps a session cookie between requests. A saved session value is sent as the Cookie header, and
 * every Set-Cookie value in a response is saved to preferences and passed as a set to the cookie
 * provider. Responses without Set-Cookie leave the saved value untouched.
 */
package com.lorveza.linduu.other.interceptors

import com.lorveza.linduu.other.cookiesProvider.CookiesProvider
import com.bravodex.mvvm.preferences.Preferences

import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookiesInterceptor(
    private val cookieProvider: CookiesProvider,
    private val preferences: Preferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val headers = preferences.get("KEY_SESSION_HEADER", "")
        // header() sets the Cookie header and keeps the other request headers.
        if (headers != "") {
            request = request.newBuilder().header("Cookie", headers).build()
        }
        val response = chain.proceed(request)
        if (response.headers("Set-Cookie").isNotEmpty()) {
            val set = HashSet<String>()
            // Each value is written under the same preference key with its own commit, while the
            // set gathers all of them, with duplicates collapsed, for the provider.
            for (hd in response.headers("Set-Cookie")) {
                set.add(hd)
                preferences.add(
                    "KEY_SESSION_HEADER",
                    hd
                ).commit()
            }
            cookieProvider.setCookies(set)
        }
        return response
    }
}
