/*
 * Retrofit endpoint that POSTs a LoggingDataModel as the request body to the relative path log.
 * The returned Completable reports only success or error and carries no response value.
 */
package com.lorveza.linduu.domain.dataProviders.global

import com.lorveza.linduu.domain.models.logging.LoggingDataModel

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.POST

interface LoggingProvider {
    @POST("log")
    fun logging(@Body loggingDataModel: LoggingDataModel): Completable
}
