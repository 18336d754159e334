/*
 * Starts the Fresco image pipeline and Facebook app-event reporting when the process is created,
 * and supplies the Koin modules that together form the app's dependency graph.
 */
package com.lorveza.linduu.app

import com.lorveza.linduu.app.modules.authViewModelModule
import com.lorveza.linduu.app.modules.appModule
import com.lorveza.linduu.app.modules.editorViewModelModule
import com.lorveza.linduu.app.modules.localStorageModule
import com.lorveza.linduu.app.modules.mainViewModelModule
import com.lorveza.linduu.app.modules.networkingModule
import com.lorveza.linduu.app.modules.paymentViewModelModule
import com.lorveza.linduu.app.modules.repositoryModule
import com.lorveza.linduu.app.modules.resourceModule
import com.lorveza.linduu.app.modules.useCasesModule
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.facebook.drawee.backends.pipeline.Fresco
import com.bravodex.mvvm.app.MvvmApplication

class App: MvvmApplication() {
    override fun onCreate() {
        super.onCreate()

        // Fresco must be set up before any Drawee view is inflated, so it runs at process start.
        Fresco.initialize(this)

        AppEventsLogger.activateApp(this)

        // With debug on, the Facebook SDK prints its logs, and the APP_EVENTS behavior added next
        // depends on this.
        FacebookSdk.setIsDebugEnabled(true)

        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }


    /**
     * Any definition resolved with get() must come from one of these ten modules.
     */
    override fun provideModules(): List<org.koin.core.module.Module> {
        return listOf(
            mainViewModelModule,
            authViewModelModule,
            appModule,
            resourceModule,
            networkingModule,
            repositoryModule,
            useCasesModule,
            localStorageModule,
            editorViewModelModule,
            paymentViewModelModule
        )
    }
}
