// Stand-in for Google sign-in (play-services-auth; sign-in is a service not rebuilt): the sign-in intent leads to no
// screen; the result that the caller's onActivityResult receives is read with getSignedInAccountFromIntent. The account
// that signs in is the one the system property "google.account" names (its ID token); with none set, or no result data,
// the user cancels (SIGN_IN_CANCELLED).
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

    /** The signed-in account's ID token: the system property "google.account", or null (a cancel). */
    @JvmStatic val account: String? get() = System.getProperty("google.account")?.takeIf { it.isNotEmpty() }

    @JvmStatic fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options)

    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val token = account
        return if (data != null && token != null) Tasks.forResult(GoogleSignInAccount(token))
        else Tasks.forException(ApiException(Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
    }
}

class GoogleSignInClient(val options: GoogleSignInOptions) {
    val signInIntent: Intent get() = Intent(GoogleSignIn.ACTION_SIGN_IN)
}

class GoogleSignInOptions private constructor(val serverClientId: String?, val requestsEmail: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var email = options.requestsEmail

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(serverClientId, email)
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInAccount(val idToken: String?)

object GoogleSignInStatusCodes {
    const val SIGN_IN_FAILED = 12500
    const val SIGN_IN_CANCELLED = 12501
}
