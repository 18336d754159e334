// Stand-in for the com.bravodex.mvvm framework (not served): settings kept in SharedPreferences as strings.
package com.bravodex.mvvm.preferences

import android.content.SharedPreferences

/** The editors returned by [add] and [remove] are committed by the caller. */
class PreferencesImpl(private val preferences: SharedPreferences) : Preferences {
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, defaultValue: T): T =
        preferences.getString(key, defaultValue?.toString()) as T

    override fun <T> add(key: String, value: T): SharedPreferences.Editor =
        preferences.edit().putString(key, value?.toString())

    override fun remove(key: String): SharedPreferences.Editor = preferences.edit().remove(key)
}
