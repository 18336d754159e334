// Stand-in for the com.bravodex.mvvm framework (not served): key-value settings.
package com.bravodex.mvvm.preferences

import android.content.SharedPreferences

interface Preferences {
    fun <T> get(key: String, defaultValue: T): T
    fun <T> add(key: String, value: T): SharedPreferences.Editor
    fun remove(key: String): SharedPreferences.Editor
}
