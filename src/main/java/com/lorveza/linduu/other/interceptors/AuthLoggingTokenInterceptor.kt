/*
 * Adds an Auth header with a fixed value to every request and otherwise passes the request on
 * unchanged.
 */
package com.lorveza.linduu.other.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AuthLoggingTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // add appends rather than replaces, so an existing Auth header stays.
        val headers = request
            .headers
            .newBuilder()
            .add("Auth", "YOUR_AUTH_TOKEN")
            .build()
        return chain.proceed(
            request
                .newBuilder()
                .headers(headers)
                .build()
        )
    }
}
