// Stand-in for the com.bravodex.mvvm framework (not served): the application that starts Koin.
package com.bravodex.mvvm.app

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module

abstract class MvvmApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // One container per application: a host that creates the application again in one process replaces it.
        stopKoin()
        startKoin {
            androidContext(this@MvvmApplication)
            modules(provideModules())
        }
    }

    abstract fun provideModules(): List<Module>
}
