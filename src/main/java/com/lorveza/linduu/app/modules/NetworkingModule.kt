/*
 * Wires two Retrofit stacks into Koin: one for the main API and one for the logging API, each with
 * its own base URL. Each stack uses its own OkHttp client. The clients share one disk cache and
 * the same error-handling and cookie interceptor instances, and differ only in the token
 * interceptor. The API interfaces are created from the matching Retrofit instance, so every
 * qualifier string here must match the one used at lookup.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.dataProviders.global.GlobalDataProvider
import com.lorveza.linduu.domain.dataProviders.global.LoggingProvider
import com.lorveza.linduu.other.cookiesProvider.CookiesProvider
import com.lorveza.linduu.other.cookiesProvider.CookiesProviderImpl
import com.lorveza.linduu.other.interceptors.AccessTokenInterceptor
import com.lorveza.linduu.other.interceptors.AuthLoggingTokenInterceptor
import com.lorveza.linduu.other.interceptors.ErrorHandlerInterceptor
import com.lorveza.linduu.other.interceptors.ReceivedCookiesInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bravodex.mvvm.preferences.Preferences
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val networkingModule = module {
    // Base URLs come from string resources. Their qualifiers are the keys the Retrofit builders
    // below resolve with get<String>(named(...)).
    single(named("BASE_URL")) { androidContext().getString(R.string.base_url) }
    single(named("BASE_LOGGING_URL")) { androidContext().getString(R.string.base_logging_url) }

    single {
        // Date fields are read and written with a date-only pattern, so any time-of-day part is
        // dropped when writing and is not expected when parsing.
        GsonBuilder().setDateFormat("yyyy-MM-dd").create()
    }
    single { GsonConverterFactory.create(get<Gson>()) } bind Converter.Factory::class
    single { RxJava2CallAdapterFactory.create() } bind CallAdapter.Factory::class


    single { HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY } }
    single { ErrorHandlerInterceptor() }
    single { AccessTokenInterceptor(get<Preferences>()) }
    single {
        AuthLoggingTokenInterceptor()
    }
    single { ReceivedCookiesInterceptor(get(), get<Preferences>()) }

    // Interceptors run in the order they are added. ErrorHandlerInterceptor is outermost, so it
    // sees each request first and each response last. All three timeouts are 23 seconds.
    single(named("globalClient")) {
        OkHttpClient.Builder().apply {
            cache(get())
            CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL)
            addInterceptor(get<ErrorHandlerInterceptor>())
            addInterceptor(get<ReceivedCookiesInterceptor>())
            addInterceptor(get<AccessTokenInterceptor>())
            connectTimeout(23, TimeUnit.SECONDS)
            readTimeout(23, TimeUnit.SECONDS)
            writeTimeout(23, TimeUnit.SECONDS)
        }.build()
    }

    // Matches globalClient except that AuthLoggingTokenInterceptor takes the place of
    // AccessTokenInterceptor.
    single(named("loggingClient")) {
        OkHttpClient.Builder().apply {
            cache(get())
            CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL)
            addInterceptor(get<ErrorHandlerInterceptor>())
            addInterceptor(get<ReceivedCookiesInterceptor>())
            addInterceptor(get<AuthLoggingTokenInterceptor>())
            connectTimeout(23, TimeUnit.SECONDS)
            readTimeout(23, TimeUnit.SECONDS)
            writeTimeout(23, TimeUnit.SECONDS)
        }.build()
    }

    // 10 * 1024 * 1024.toLong() gives 10,485,760 bytes (10 MiB); the multiplication is done in
    // Long. This single Cache instance is shared by both clients.
    single { Cache(androidApplication().cacheDir, 10 * 1024 * 1024.toLong()) }

    single(named("global")) {
        Retrofit.Builder()
            .client(get(named("globalClient")))
            .addCallAdapterFactory(get())
            .baseUrl(get<String>(named("BASE_URL")))
            .addConverterFactory(get())
            .build()
    }

    single(named("logging")) {
        Retrofit.Builder()
            .client(get(named("loggingClient")))
            .addCallAdapterFactory(get())
            .baseUrl(get<String>(named("BASE_LOGGING_URL")))
            .addConverterFactory(get())
            .build()
    }

    // Both providers are singletons, so Retrofit builds each interface implementation once, from
    // the Retrofit instance whose base URL it needs.
    single { get<Retrofit>(named("logging")).create(LoggingProvider::class.java) }
    single { get<Retrofit>(named("global")).create(GlobalDataProvider::class.java) }
    single<CookiesProvider> { CookiesProviderImpl(androidContext()) }
}
