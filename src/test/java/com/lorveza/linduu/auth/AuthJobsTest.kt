/*
 * Robolectric tests that drive the sign-in and sign-up screens from the app's launch: language
 * choice, login checks and password restore, e-mail registration, Facebook and Google sign-up, and
 * the static texts. Every test starts at the welcome screen through welcome(), then uses the
 * AuthActivity extension helpers to type, click and wait for navigation destinations. Results are
 * checked both on screen and in the server object from backend(), read through locked or user().
 * Social accounts come from system properties, which clearAccounts resets after each test together
 * with Facebook's current access token. The shared tail of every sign-up runs through
 * newSocialUser and then completeProfile.
 */
package com.lorveza.linduu.auth

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.facebook.appevents.AppEventsLogger
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.deviceLocation
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.launchApp
import com.lorveza.linduu.next
import com.lorveza.linduu.other.custom.views.CustomEditText
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.presentation.auth.AuthActivity
import com.lorveza.linduu.pickFromListDialog
import com.lorveza.linduu.presentation.main.MainActivity
import com.lorveza.linduu.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import stubs.server.md5
import java.util.Locale

/** The start and sign-in screens, each from the launcher intent, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * Built once per test method, because JUnit 4 creates a new instance for each; tests read its
     * users, sessions and passwords after the UI steps.
     */
    private val server = backend()

    /**
     * Runs after every test, so an account property or Facebook token set by one test is not seen
     * by the next one.
     */
    @After fun clearAccounts() {
        System.clearProperty("facebook.account"); System.clearProperty("google.account"); AccessToken.setCurrentAccessToken(null)
    }

    /**
     * Polls the nav controller of the container until its current destination has the given id,
     * returning whatever waitFor returns.
     */
    private fun AuthActivity.at(destination: Int) = waitFor { findNavController(R.id.container).currentDestination?.id == destination }
    /**
     * Also reads EditText fields, because EditText is a TextView.
     */
    private fun AuthActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** Waits (briefly) for the view [id] to show [expected], then checks it. */
    private fun AuthActivity.shows(id: Int, expected: String) { runCatching { waitFor(3_000) { text(id) == expected } }; assertEquals(expected, text(id)) }
    /**
     * Sets the text directly, without key events; text watchers still fire.
     */
    private fun AuthActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun AuthActivity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Sends the IME "done" action; the restore-password screen checks its e-mail on this rather
     * than on a button.
     */
    private fun AuthActivity.enter(id: Int) = findViewById<EditText>(id).onEditorAction(EditorInfo.IME_ACTION_DONE)
    /**
     * Launches the app and returns only once the welcome fragment is the current destination.
     */
    private fun welcome() = launchApp().also { it.at(R.id.welcomeFragment) }

    /** The message of the alert dialog showing last, after waiting for it; the dialog is closed by its OK button. */
    private fun alert(): String {
        var dialog: AlertDialog? = null
        // Only showing AlertDialogs count, and lastOrNull picks the newest, so a dialog closed
        // earlier in the test is skipped; the assignment inside the lambda hands the dialog out of
        // the condition.
        waitFor { dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }; dialog != null }
        // A dialog with no message view gives the string "null", because toString runs on the null
        // text.
        val message = dialog!!.findViewById<TextView>(android.R.id.message)?.text.toString()
        // Closing by the positive button drops the dialog from the isShowing filter, so the next
        // alert() call waits for a new one.
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return message
    }

    @Test
    fun languageChangesLocaleAndTexts() {
        val auth = welcome()
        auth.shows(R.id.tvLanguage, "DE")
        auth.shows(R.id.btnLogin, "Log in")
        auth.click(R.id.tvLanguage)
        auth.at(R.id.languageFragment)
        val languages = auth.findViewById<RecyclerView>(R.id.rvLanguages)
        // The list is bound after the navigation, and findViewHolderForAdapterPosition returns
        // null until row 2 is laid out.
        waitFor { languages.findViewHolderForAdapterPosition(2) != null }
        assertEquals(auth.getString(R.string.language_country_fr), languages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tvTitle).text)
        languages.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        auth.at(R.id.welcomeFragment)
        auth.shows(R.id.tvLanguage, "FR")
        assertEquals(Locale("fr"), Locale.getDefault())
        auth.shows(R.id.btnLogin, "Se connecter")
        // Mode 0 is MODE_PRIVATE; the app is expected to store the chosen language code under this
        // file and key.
        assertEquals("fr", auth.getSharedPreferences("LINDUU_SHAREDPREFS", 0).getString("APP_LANGUAGE", null))
    }

    /** Log-in and password restore on one path: the login errors, a restored password (an unknown e-mail first), then a sign-in with it. */
    @Test
    fun loginErrorsRestorePasswordAndSignIn() {
        val auth = welcome()
        auth.click(R.id.btnLogin)
        auth.at(R.id.loginFragment)
        // The first click has both fields empty, so only the empty-field error under the e-mail is
        // checked.
        auth.click(R.id.btnLogin)
        auth.shows(R.id.tvEmailInfo, auth.getString(R.string.error_empty_field_text))
        auth.type(R.id.etLogin, "tester@linduu.test"); auth.type(R.id.etPassword, "ab")
        auth.click(R.id.btnLogin)
        // Once the e-mail is filled its error clears, while the two-character password gets the
        // short-password error.
        auth.shows(R.id.tvEmailInfo, "")
        auth.shows(R.id.tvPasswordInfo, auth.getString(R.string.error_short_password))
        auth.type(R.id.etPassword, "secret12")
        auth.click(R.id.btnLogin)
        // With a valid form but a wrong password the server refuses, and no session is created.
        assertEquals(auth.getString(R.string.ErrorUserNameOrPassword), alert())
        assertEquals(0, server.locked { sessions.size })

        auth.click(R.id.tvForgotPassword)
        auth.at(R.id.restorePasswordFragment)
        // An unknown e-mail shows the does-not-exist error and leaves the reset button disabled.
        auth.type(R.id.etEmail, "nobody@linduu.test"); auth.enter(R.id.etEmail)
        auth.shows(R.id.tvEmailInfo, auth.getString(R.string.error_email_does_not_exist))
        assertFalse(auth.findViewById<View>(R.id.btnResetPassword).isEnabled)
        auth.type(R.id.etEmail, "tester@linduu.test"); auth.enter(R.id.etEmail)
        // The button is enabled only after the server confirms the e-mail, which happens
        // asynchronously.
        waitFor { auth.findViewById<View>(R.id.btnResetPassword).isEnabled }
        auth.click(R.id.btnResetPassword)
        assertEquals(auth.getString(R.string.send_new_password), alert())
        // The server keeps the generated password under the e-mail; !! fails the test if none was
        // made, and the stored hash must already be its md5.
        val password = server.locked { newPasswords["tester@linduu.test"] }!!
        assertEquals(md5(password), server.user("tester").hash)

        // After the alert is closed, the app returns to the login screen.
        auth.at(R.id.loginFragment)
        auth.type(R.id.etLogin, "tester@linduu.test"); auth.type(R.id.etPassword, password)
        auth.click(R.id.btnLogin)
        // Signing in with the new password moves on to MainActivity and finishes the auth
        // activity.
        next(auth, MainActivity::class.java)
        assertTrue(auth.isFinishing)
        // Session values are user ids, so this checks that a session for the tester exists.
        assertTrue(server.user("tester").id in server.locked { sessions.values })
        assertTrue("dc_user_logged_in" in AppEventsLogger.events.map { it.name })
    }

    @Test
    fun emailRegistration() {
        val auth = welcome()
        auth.click(R.id.btnRegistration)
        auth.at(R.id.registrationChooseFragment)
        auth.click(R.id.btnRegEmail)
        auth.at(R.id.registrationEmailFragment)
        // The e-mail is already taken, so the first attempt gives the exists alert; only the
        // e-mail is changed afterwards, and both passwords stay filled.
        auth.type(R.id.etEmail, "anna@linduu.test"); auth.type(R.id.etPassword, "newpass1"); auth.type(R.id.etRepeatPassword, "newpass1")
        auth.click(R.id.btnRegEmail)
        assertEquals(auth.getString(R.string.ErrorUserEmailExists), alert())
        auth.type(R.id.etEmail, "nina@linduu.test")
        auth.click(R.id.btnRegEmail)
        auth.at(R.id.userNameFragment)
        auth.type(R.id.etUserName, "anna")
        auth.click(R.id.btnNext)
        auth.shows(R.id.tvUserNameInfo, auth.getString(R.string.ErrorUsernameAlreadyExists))
        auth.type(R.id.etUserName, "nina")
        auth.click(R.id.btnNext)
        auth.at(R.id.registrationLocationFragment)
        assertEquals(md5("newpass1"), server.user("nina@linduu.test").hash)
        // Location allowed but off: the settings dialog is declined, so she goes on without coordinates and no update request is left.
        val gps = deviceLocation().apply { setProviderEnabled(LocationManager.GPS_PROVIDER, false) }
        // With the GPS provider off, enabling location both starts the location settings screen
        // and issues an intent-sender request; answering that request with RESULT_CANCELED is the
        // decline.
        auth.click(R.id.btnEnableLocation)
        waitFor { shadowOf(auth).nextStartedActivity?.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS }
        shadowOf(auth).callOnActivityResult(shadowOf(auth).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)
        auth.at(R.id.registrationCompleteFragment)
        // An empty listener list means the app removed every location listener it had registered
        // before going on.
        assertTrue(gps.locationUpdateListeners.isEmpty())
        completeProfile(auth, "nina", "f")
        next(auth, MainActivity::class.java)
        server.user("nina").run {
            assertEquals("nina@linduu.test", email)
            // The gender "f" given to completeProfile is stored as "w", and the country picked as
            // "Germany" is stored as "de".
            assertEquals(listOf("w", "1995-04-12", "de", "10115"), listOf(gender, birthdate, country, postcode))
        }
    }

    /** Fills in the completion screen (gender, birth date by the date picker, country by its list, postcode) and completes. */
    private fun completeProfile(auth: AuthActivity, name: String, gender: String) {
        // The greeting is built from say_hello_template with the chosen name.
        auth.shows(R.id.tvUserName, auth.getString(R.string.say_hello_template, name))
        auth.click(R.id.btnComplete)
        // Completing before a gender is chosen gives the empty-gender alert first.
        assertEquals(auth.getString(R.string.error_empty_gender_field_text), alert())
        // Only "m" selects male; any other value selects female.
        auth.click(if (gender == "m") R.id.ivMale else R.id.ivFemale)
        auth.click(R.id.etDateOfBirth)
        var picker: DatePickerDialog? = null
        // The as? cast ignores any newer dialog that is not the date picker.
        waitFor { picker = ShadowDialog.getLatestDialog() as? DatePickerDialog; picker != null }
        // DatePicker months are zero-based, so index 3 is the fourth month, which is why the field
        // is expected to show "04".
        picker!!.updateDate(1995, 3, 12)
        picker!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        auth.shows(R.id.etDateOfBirth, "1995-04-12")
        // CustomEditText wraps an inner etText, which is set directly.
        auth.findViewById<CustomEditText>(R.id.etPostCode).etText.setText("10115")
        // Clicking the inner country field opens a list dialog, and pickFromListDialog chooses
        // "Germany" in it.
        auth.findViewById<CustomEditText>(R.id.etLand).etText.performClick()
        pickFromListDialog("Germany")
        auth.click(R.id.btnComplete)
        // The success alert is closed here, before the caller waits for MainActivity.
        assertEquals(auth.getString(R.string.registration_complete_screen_success_text), alert())
    }

    /** From the user name screen on: a new social user picks [name], skips the location or gives the device's [location],
     * and completes the profile; then MainActivity starts. */
    private fun newSocialUser(auth: AuthActivity, name: String, gender: String, location: Location? = null) {
        auth.at(R.id.userNameFragment)
        auth.type(R.id.etUserName, name)
        auth.click(R.id.btnNext)
        auth.at(R.id.registrationLocationFragment)
        // A null location takes the skip link; otherwise the app's location request is answered by
        // the simulated GPS provider.
        if (location == null) auth.click(R.id.tvSkip) else {
            val gps = deviceLocation()
            auth.click(R.id.btnEnableLocation)
            // The fix is simulated again on every poll, so it arrives whenever the app's listener
            // gets registered, until the completion screen shows.
            waitFor { gps.simulateLocation(location); auth.findNavController(R.id.container).currentDestination?.id == R.id.registrationCompleteFragment }
        }
        auth.at(R.id.registrationCompleteFragment)
        completeProfile(auth, name, gender)
        next(auth, MainActivity::class.java)
    }

    @Test
    fun facebookSignInOfNewUser() {
        val auth = welcome()
        auth.click(R.id.btnLogin)
        auth.at(R.id.loginFragment)
        val users = server.users.size
        // No facebook.account property is set yet, so this click must leave the app on the login
        // screen without creating a user.
        auth.click(R.id.btnRegFacebook)
        waitFor { true }
        assertEquals(R.id.loginFragment, auth.findNavController(R.id.container).currentDestination?.id)
        assertEquals(users, server.users.size)

        // With the property set, the second click signs up a new user; clearAccounts removes the
        // property after the test.
        System.setProperty("facebook.account", "fb-token-olga")
        auth.click(R.id.btnRegFacebook)
        auth.at(R.id.userNameFragment)
        // The new user exists on the server right after sign-in, before a name is chosen, with
        // social set to "facebook:" plus the token.
        assertEquals("facebook:fb-token-olga", server.users.last().social)
        assertTrue("dc_user_sign_up" in AppEventsLogger.events.map { it.name })
        newSocialUser(auth, "olga", "f")
        // Gender "f" is stored as "w".
        server.user("olga").run { assertEquals("facebook:fb-token-olga", social); assertEquals("w", gender) }
    }

    /** A new social user at a location that the device's geocoder finds no address for: the picked country and typed postcode go with it. */
    @Test
    fun newUserAtLocationWithoutAddress() {
        // No geocoder shadow is configured here, unlike googleSignInOfNewUser.
        val auth = welcome()
        auth.click(R.id.btnLogin)
        auth.at(R.id.loginFragment)
        System.setProperty("facebook.account", "fb-token-lena")
        auth.click(R.id.btnRegFacebook)
        newSocialUser(auth, "lena", "f", Location(LocationManager.GPS_PROVIDER).apply { latitude = 54.0; longitude = 5.0 })
        // The coordinates of the simulated fix are stored as given, while the country and postcode
        // come from the completion form, where "10115" was typed.
        server.user("lena").run { assertEquals(listOf(54.0, 5.0, "de", "10115"), listOf(lat, lon, country, postcode)) }
    }

    /** The device's geocoder: a location lies at Berlin's postcode 10117. */
    @Implements(Geocoder::class)
    class BerlinGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.GERMANY).apply { countryCode = "DE"; countryName = "Germany"; postalCode = "10117"; this.latitude = latitude; this.longitude = longitude })
    }

    /** Sign-in by Google, the new user giving the device's location: it reaches the stand-in and the local store. */
    @Test
    @Config(shadows = [BerlinGeocoder::class])
    fun googleSignInOfNewUser() {
        val auth = welcome()
        auth.click(R.id.btnRegistration)
        auth.at(R.id.registrationChooseFragment)
        auth.click(R.id.btnRegGoogle)
        // The first Google attempt is answered RESULT_CANCELED, which must leave the app on the
        // choice screen.
        shadowOf(auth).receiveResult(shadowOf(auth).nextStartedActivity, Activity.RESULT_CANCELED, null)
        waitFor { true }
        assertEquals(R.id.registrationChooseFragment, auth.findNavController(R.id.container).currentDestination?.id)

        System.setProperty("google.account", "google-id-paul")
        auth.click(R.id.btnRegGoogle)
        // With google.account set, RESULT_OK with an empty Intent completes the Google step, and
        // the name screen follows.
        shadowOf(auth).receiveResult(shadowOf(auth).nextStartedActivity, Activity.RESULT_OK, Intent())
        newSocialUser(auth, "paul", "m", Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.40 })
        // Unlike the case without an address, the stored postcode is the geocoder's "10117", not
        // the "10115" typed by completeProfile.
        server.user("paul").run { assertEquals("google:google-id-paul", social); assertEquals(listOf("m", 52.52, 13.40, "de", "10117"), listOf(gender, lat, lon, country, postcode)) }
        // The use case is taken from the global Koin container; blockingFirst on the io scheduler
        // gives the first user it emits, so the local store holds the geocoded postcode too.
        assertEquals("10117", GlobalContext.get().koin.get<GetCurrentUserUseCase>().start().subscribeOn(Schedulers.io()).blockingFirst().postcode)
    }

    @Test
    fun staticTextsAndTerms() {
        val auth = welcome()
        auth.click(R.id.tvPrivacyPolicy)
        // The privacy link opens a list where row 1 carries the privacy-policy title and row 0
        // leads to the terms.
        auth.at(R.id.staticTextFragment2)
        val items = auth.findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView
        waitFor { items.findViewHolderForAdapterPosition(0) != null }
        assertEquals(auth.getString(R.string.static_text_privacy_policy_title), items.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        auth.at(R.id.termsAndConditionsFragment2)
        assertEquals(auth.getString(R.string.static_text_condition_title), auth.findViewById<TitledRecyclerView>(R.id.titledRecycler).findViewById<TextView>(R.id.tvTitle).text)
        // The WebView shadow records the last URL the app loaded.
        val url = shadowOf(auth.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals(auth.getString(R.string.static_text_conditions_url), url)
        // The page is fetched over the network with java.net.URL, and its content must contain the
        // conditions title.
        assertTrue(java.net.URL(url).readText().contains(auth.getString(R.string.static_text_condition_title)))
    }
}
