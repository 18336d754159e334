/*
 * Checks every response and turns error bodies into typed exceptions. The body is read in full.
 * When the HTTP status is not the success code, the body is parsed as JSON and its own "code"
 * field chooses the exception. Because reading the body consumes it, the response is rebuilt with
 * a new body holding the same text. Any other failure, including network errors from proceed, is
 * rethrown as CustomErrorException.
 */
package com.lorveza.linduu.other.interceptors

import com.lorveza.linduu.constants.BAD_REQUEST_CODE
import com.lorveza.linduu.constants.SERVER_FORBIDDEN_CODE
import com.lorveza.linduu.constants.SUCCESS_REQUEST_CODE
import com.lorveza.linduu.other.interceptors.exceptions.CustomErrorException
import com.lorveza.linduu.other.interceptors.exceptions.ServerForbiddenException
import com.lorveza.linduu.other.interceptors.exceptions.ServerSideException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Interceptor for http client to handle http errors
 */
class ErrorHandlerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            var response = chain.proceed(chain.request())
            val body = response.body
            if (body != null) {
                // string() reads the body to the end, so the original body cannot be read again
                // and is replaced below.
                val responseBodyString = body.string()
                if (response.code != SUCCESS_REQUEST_CODE) {
                    // A body that is not JSON, or that lacks "code" or "message", throws
                    // JSONException, which the catch turns into CustomErrorException.
                    val json = JSONObject(responseBodyString)
                    // Example: HTTP 500 with {"code":0,"message":"down"} throws
                    // ServerSideException("down"). A code matching no branch lets the error
                    // response through as a normal response.
                    when (json.getInt("code")) {
                        0 -> {
                            throw ServerSideException(json.getString("message"))
                        }
                        BAD_REQUEST_CODE -> {
                            throw CustomErrorException(json.getString("message"))
                        }
                        SERVER_FORBIDDEN_CODE -> {
                            throw ServerForbiddenException(json.getString("message"))
                        }
                        else -> {
                            //no error
                        }
                    }
                }
                response = response.newBuilder()
                    .body(ResponseBody.create(body.contentType(), responseBodyString))
                    .build()
            }
            response
        } catch (e: Exception) {
            // The interceptor's own exceptions are rethrown as they are, so they are not wrapped a
            // second time.
            if (e is ServerSideException || e is CustomErrorException || e is ServerForbiddenException) {
                throw e
            }
            // An exception with a null message becomes a CustomErrorException with an empty
            // message.
            throw CustomErrorException(e.message.orEmpty())
        }
    }
}
