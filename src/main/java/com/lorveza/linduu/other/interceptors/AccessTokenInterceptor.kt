/*
 * Adds the stored access token to every request as an Authorization header, sent exactly as stored
 * with no prefix. When the stored token is empty the request goes on unchanged.
 */
package com.lorveza.linduu.other.interceptors

import com.bravodex.mvvm.preferences.Preferences

import okhttp3.Interceptor
import okhttp3.Response

class AccessTokenInterceptor(private val preferences: Preferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val token = preferences.get("KEY_ACCESS_TOKEN", "")
        if (token.isNotEmpty()) {
            // add appends, so any Authorization header already on the request is kept alongside
            // this one.
            val headers = request.headers.newBuilder().add("Authorization", token).build()
            request = request.newBuilder().headers(headers).build()
        }
        return chain.proceed(request)
    }
}
