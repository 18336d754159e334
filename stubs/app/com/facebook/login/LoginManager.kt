// Stand-in for the Facebook login manager (sign-in is a service not rebuilt): no dialog is shown; the sign-in host's
// answer comes back to the fragment's onActivityResult, which passes it to its CallbackManager. The account that signs in
// is the one the system property "facebook.account" names (its access token); with none set the user cancels.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)

class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManager.Impl).register(REQUEST_CODE) { resultCode, data ->
            val token = data?.getStringExtra(EXTRA_TOKEN)
            when {
                resultCode == Activity.RESULT_OK && token != null -> {
                    val accessToken = AccessToken(token)
                    AccessToken.setCurrentAccessToken(accessToken)
                    val permissions = data?.getStringArrayListExtra(EXTRA_PERMISSIONS).orEmpty().toSet()
                    callback.onSuccess(LoginResult(accessToken, permissions))
                }
                else -> callback.onCancel()
            }
        }
    }

    fun logInWithReadPermissions(fragment: Fragment, permissions: Collection<String>) {
        val data = Intent().putStringArrayListExtra(EXTRA_PERMISSIONS, ArrayList(permissions))
        val token = account
        token?.let { data.putExtra(EXTRA_TOKEN, it) }
        val resultCode = if (token != null) Activity.RESULT_OK else Activity.RESULT_CANCELED
        @Suppress("DEPRECATION")
        Handler(Looper.getMainLooper()).post { fragment.onActivityResult(REQUEST_CODE, resultCode, data) }
    }

    companion object {
        const val REQUEST_CODE = 0xFACE
        private const val EXTRA_TOKEN = "token"
        private const val EXTRA_PERMISSIONS = "permissions"
        private val instance = LoginManager()

        /** The signed-in account's access token: the system property "facebook.account", or null (a cancel). */
        @JvmStatic val account: String? get() = System.getProperty("facebook.account")?.takeIf { it.isNotEmpty() }

        @JvmStatic fun getInstance() = instance
    }
}
