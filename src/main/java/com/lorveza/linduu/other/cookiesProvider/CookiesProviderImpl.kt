/*
 * Saves the cookie set to private shared preferences under one key with a synchronous commit whose
 * success is returned, and reads the set back as a HashSet.
 */
package com.lorveza.linduu.other.cookiesProvider

import android.content.Context

class CookiesProviderImpl(private val context: Context) : CookiesProvider {

    override fun setCookies(cookies: HashSet<String>): Boolean {
        val sharedPreferences = context.getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putStringSet("COOKIES", cookies)
        return editor.commit()
    }

    override fun getCookies(): HashSet<String> {
        val sharedPreferences = context.getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE)
        // When nothing has been stored yet, the empty HashSet passed as the default is returned.
        return sharedPreferences.getStringSet("COOKIES", HashSet<String>()) as HashSet<String>
    }
}
