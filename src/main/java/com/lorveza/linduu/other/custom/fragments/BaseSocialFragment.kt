/*
 * Base fragment that runs Facebook and Google sign-in and hands each resulting token to abstract
 * subclass hooks. onCreate builds a Facebook callback manager with this fragment registered as its
 * callback, and a Google client that asks for an ID token and email. The request methods launch
 * each flow. onActivityResult sends the Google request code to Google result parsing and every
 * other result to the Facebook callback manager, which then calls onSuccess or onError here.
 */
package com.lorveza.linduu.other.custom.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64

import com.lorveza.linduu.R
import com.lorveza.linduu.other.Log
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.bravodex.mvvm.fragments.BaseFragment
import com.bravodex.mvvm.viewModels.BaseViewModel

import java.security.MessageDigest

abstract class BaseSocialFragment<VIEW_STATE, VIEW_MODEL : BaseViewModel<VIEW_STATE>> :
    BaseFragment<VIEW_STATE, VIEW_MODEL>(), FacebookCallback<LoginResult> {

    private lateinit var callbackManager: CallbackManager
    private lateinit var googleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFacebookSignIn()
        setupGoogleSignIn()
    }

    private fun setupFacebookSignIn() {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    private fun setupGoogleSignIn() {
        // The ID token is requested for the server_client_id resource; without requestIdToken the
        // account would carry no idToken and each sign-in would be reported as an error.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    /**
     * Skips the login screen when a cached Facebook token exists and has not expired; otherwise it
     * asks for the read permissions listed in the facebook_permissions array.
     */
    fun onFacebookLoginRequested() {
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken != null && !accessToken.isExpired){
            val token = accessToken.token
            onSuccessFacebookAuthorization(token)
        } else {
            val resources = resources.getStringArray(R.array.facebook_permissions).toList()
            LoginManager.getInstance().logInWithReadPermissions(this, resources)
        }

    }

    fun onGoogleLoginRequested() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)

                Log.debug("onSuccess load GoogleSignInAccount")
                // A missing ID token is reported as an error, so the success hook only ever
                // receives a non-null token.
                if (account?.idToken != null) {
                    val token = account.idToken!!
                    onSuccessGoogleAuthorization(token)
                } else {
                    onErrorSocialAuthorization(Throwable("Google Sign In failed: token is empty"))
                }
            } catch (e: ApiException) {
                Log.debug("Google Sign In failed: " + e.message)
                // A user-cancelled Google sign-in is only logged, not passed to the error hook.
                if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    onErrorSocialAuthorization(e)
                }
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSuccess(result: LoginResult) {
        Log.debug("login fb")
        val token = result.accessToken.token
        onSuccessFacebookAuthorization(token)
    }

    /**
     * A cancelled Facebook login calls no subclass hook.
     */
    override fun onCancel() {

    }

    override fun onError(error: FacebookException) {
        Log.debug("error fb: ${error.message}")
        onErrorSocialAuthorization(error)
    }

    abstract fun onSuccessFacebookAuthorization(accessToken: String)
    abstract fun onSuccessGoogleAuthorization(idToken: String)
    abstract fun onErrorSocialAuthorization(error: Throwable)

    /**
     * Logs the Base64 text of the SHA digest of each signing signature of the app package; an
     * exception ends it without logging.
     */
    fun printHashKey(pContext: Context) {
        try {
            val info: PackageInfo = pContext.packageManager.getPackageInfo(
                pContext.packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey = String(Base64.encode(md.digest(), 0))
                Log.debug("printHashKey() Hash Key: $hashKey")
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Request code that routes a result in onActivityResult to Google handling instead of the
         * Facebook callback manager.
         */
        private const val RC_SIGN_IN = 9001
    }
}
