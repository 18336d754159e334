/*
 * Contract for saving and reading a set of cookie strings.
 */
package com.lorveza.linduu.other.cookiesProvider

interface CookiesProvider {

    fun setCookies(cookies: HashSet<String>): Boolean

    fun getCookies(): HashSet<String>
}
