/*
 * Registers Koin singletons for local storage: the default SharedPreferences feeds a Preferences
 * wrapper, and the Room database and that wrapper are both injected into the local data provider
 * by type through get().
 */
package com.lorveza.linduu.app.modules

import android.preference.PreferenceManager
import androidx.room.Room
import com.lorveza.linduu.domain.dataProviders.local.LocalDataProvider
import com.lorveza.linduu.domain.dataProviders.local.LocalDataProviderImpl
import com.lorveza.linduu.domain.dataProviders.local.database.Database
import com.bravodex.mvvm.preferences.Preferences
import com.bravodex.mvvm.preferences.PreferencesImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val localStorageModule: Module = module {

    // If the schema version changes without a matching migration, Room drops and recreates the
    // tables, so stored data is lost.
    single {
        Room.databaseBuilder(
            androidContext(), Database::class.java, "LinduuDB"
        ).fallbackToDestructiveMigration().build()
    } bind Database::class

    // Declaration order does not matter here, because Koin creates singletons lazily on first
    // request.
    single{
        LocalDataProviderImpl(
            database = get(),
            preferences = get()
        )
    } bind LocalDataProvider::class

    // The explicit type lets get() calls that ask for Preferences, such as the provider above,
    // resolve to this binding.
    single<Preferences> {
        PreferencesImpl(preferences = get())
    }

    single {
        PreferenceManager.getDefaultSharedPreferences(androidContext())
    }
}
