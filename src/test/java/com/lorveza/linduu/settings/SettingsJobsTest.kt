/*
 * Runs four Robolectric scenarios against the main activity and a server object whose state is
 * read under its lock: the settings screens (static texts, push switches, password change,
 * unblocking), logging out and deleting the account, push token and notification handling, and the
 * near-me screen's offline and no-location placeholders. Each test starts the backend, signs in
 * and launches the main activity, then reaches screens through the drawer and the settings list
 * with the private helpers. Every helper reads the shared main field, so main must be assigned
 * before any helper runs and reassigned after each relaunch.
 */
package com.lorveza.linduu.settings

import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.deviceLocation
import com.lorveza.linduu.domain.useCases.IsUserLoggedUseCase
import com.lorveza.linduu.launchMain
import com.lorveza.linduu.next
import com.lorveza.linduu.other.custom.views.CustomEditText
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.services.LocationAndInternetService
import com.lorveza.linduu.other.services.NotificationService
import com.lorveza.linduu.presentation.auth.AuthActivity
import com.lorveza.linduu.presentation.main.LOCATION_SERVICE_DELAY
import com.lorveza.linduu.presentation.main.MainActivity
import com.lorveza.linduu.signIn
import com.lorveza.linduu.waitFor
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.server.md5
import java.time.Duration

/** Settings, my account, push, connectivity and the main menu's static texts, from the launcher intent. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private lateinit var main: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()

    private fun at(destination: Int) = waitFor { main.findNavController(R.id.container).currentDestination?.id == destination }
    /**
     * Finds the view of the fragment that the container's NavHostFragment currently shows, through
     * its child manager's primary navigation fragment; the !! makes a call throw when no
     * destination is shown yet.
     */
    private fun screen(): View = main.supportFragmentManager.findFragmentById(R.id.container)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()
    private fun list(): RecyclerView = screen().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView
    private fun row(position: Int, list: RecyclerView = list()): View {
        var view: View? = null
        waitFor {
            // Each attempt measures the list at exactly 1080 px wide and at most 4000 px tall and
            // lays it out at that size, so RecyclerView binds holders only for rows that fit; a
            // position below that height keeps returning null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            view = list.findViewHolderForAdapterPosition(position)?.itemView; view != null
        }
        return view!!
    }
    /** The slide menu's settings, then the settings row at [position]. */
    private fun settings(position: Int, destination: Int) {
        main.openDrawer()
        row(6, main.findViewById(R.id.recyclerActions)).performClick()
        at(R.id.settingsFragment)
        row(position).performClick()
        at(destination)
    }
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * Asks the Koin-provided use case whether a user is logged in, subscribing on an io thread and
     * blocking the test until the first value arrives.
     */
    private fun loggedIn() = GlobalContext.get().koin.get<IsUserLoggedUseCase>().start().subscribeOn(Schedulers.io()).blockingFirst()

    @Test
    fun settingsPushPasswordBlockedUsersAndTexts() {
        val server = backend()
        // Five push setting ids and one block are seeded before sign-in, so the push and
        // blocked-users screens open with known data.
        server.locked { byName("tester")!!.settings = mutableListOf(100, 200, 300, 400, 500); blocks += byName("tester")!!.id to byName("anna")!!.id }
        signIn()
        main = launchMain()

        settings(2, R.id.staticTextFragment)
        row(1).performClick()
        at(R.id.termsAndConditionsFragment)
        assertEquals(main.getString(R.string.static_text_privacy_policy_title), screen().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(main.getString(R.string.static_text_privacy_policy_url), shadowOf(screen().findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        settings(0, R.id.pushNotificationFragment)
        fun switch(position: Int) = row(position).findViewById<SwitchCompat>(R.id.switcher)
        waitFor { switch(0).isChecked && switch(1).isChecked }
        switch(1).performClick()
        // Turning off row 1 removes only id 400 on the server and also unchecks row 0, so row 0 is
        // checked only while every setting is on; the next assertion confirms the other four ids
        // remain.
        waitFor { 400 !in server.user("tester").settings && !switch(1).isChecked && !switch(0).isChecked }
        assertEquals(listOf(100, 200, 300, 500), server.user("tester").settings.sorted())
        switch(0).performClick()
        // Turning row 0 back on restores all five ids and checks all six rows, 0 to 5.
        waitFor { server.user("tester").settings.size == 5 && (0..5).all { switch(it).isChecked } }

        settings(4, R.id.myAccountFragment)
        row(1).performClick()
        at(R.id.changePasswordFragment)
        screen().findViewById<CustomEditText>(R.id.etCurrentPass).etText.setText("secret123")
        screen().findViewById<CustomEditText>(R.id.etNewPass).etText.setText("better456")
        screen().findViewById<CustomEditText>(R.id.etRepeatNewPass).etText.setText("better456")
        screen().findViewById<View>(R.id.btnChangePass).performClick()
        waitFor { dialog().findViewById<TextView>(android.R.id.message)?.text == main.getString(R.string.change_password_screen_password_changed_success) }
        // The stored hash must equal the md5 of the new password, proving the change reached the
        // server.
        assertEquals(md5("better456"), server.user("tester").hash)
        // Signing in with the old password must now fail; runCatching turns the thrown exception
        // into a failure result.
        assertTrue(runCatching { signIn(password = "secret123") }.isFailure)
        signIn(password = "better456")

        settings(6, R.id.blockedUsersFragment)
        waitFor { row(0).findViewById<TextView>(R.id.tvName)?.text?.toString() == "anna" }
        row(0).findViewById<View>(R.id.btnMore).performClick()
        // The first action in the row's more dialog unblocks; the wait checks both the server's
        // blocks and the emptied list.
        row(0, dialog().findViewById(R.id.recyclerActions)).performClick()
        waitFor { server.locked { blocks.isEmpty() } && list().adapter!!.itemCount == 0 }
    }

    @Test
    fun logOutAndDeleteTheAccount() {
        val server = backend()
        signIn()
        main = launchMain()
        settings(4, R.id.myAccountFragment)
        row(0).performClick()
        dialog().findViewById<View>(R.id.btnYes).performClick()
        var auth = next(main, AuthActivity::class.java)
        waitFor { auth.findNavController(R.id.container).currentDestination?.id == R.id.welcomeFragment }
        assertFalse(loggedIn())
        // Logout must also end the server session: no session entry may still map to the tester's
        // id.
        assertTrue(server.locked { byName("tester")!!.id !in sessions.values })

        signIn()
        main = launchMain()
        settings(4, R.id.myAccountFragment)
        row(2).performClick()
        dialog().findViewById<View>(R.id.btnYes).performClick()
        // Confirming the deletion brings up a second dialog with the delete-confirm title; by then
        // the account must be gone from the server and the local login cleared, and its OK button
        // leads to AuthActivity.
        waitFor { dialog().findViewById<TextView>(R.id.tvTitle)?.text == main.getString(R.string.delete_account_confirm_title) }
        assertTrue(server.locked { byName("tester") == null })
        assertFalse(loggedIn())
        dialog().findViewById<View>(R.id.btnOk).performClick()
        auth = next(main, AuthActivity::class.java)
        waitFor { auth.findNavController(R.id.container).currentDestination?.id == R.id.welcomeFragment }
    }

    @Test
    fun pushTokenAndNotificationsOpenTheirScreens() {
        val server = backend()
        signIn()
        main = launchMain()
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // Feeds the service an intent with the token-refresh action; the server must then list the
        // new token for the signed-in user.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-2"))
        waitFor { "push-token-2" in server.user("tester").pushTokens }

        val anna = server.user("anna").id
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun push(type: String): Notification {
            // Snapshots the posted notifications so the one this push creates is isolated as the
            // difference; single throws if that difference is empty or holds more than one.
            val before = notifications.allNotifications.toList()
            service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("type", type).putExtra("userid", "$anna").putExtra("username", "anna").putExtra("text", "hi"))
            waitFor { notifications.allNotifications.size > before.size }
            return (notifications.allNotifications - before).single()
        }
        fun tap(notification: Notification) =
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(notification.contentIntent).savedIntent)

        val message = push("message")
        assertEquals(main.getString(R.string.message_notification_body_template, "anna"), message.extras.getString(Notification.EXTRA_TITLE))
        tap(message)
        at(R.id.chatFragment)

        val visit = push("visit")
        assertEquals(main.getString(R.string.visit_notification_body_template, "anna"), visit.extras.getString(Notification.EXTRA_TITLE))
        tap(visit)
        at(R.id.userProfileFragment)
        waitFor { screen().findViewById<TextView>(R.id.tvUserName)?.text == "anna" }
    }

    @Test
    fun lostAndRegainedInternetAndLocationAreAnnounced() {
        val gps = deviceLocation()
        backend()
        signIn()
        main = launchMain()
        at(R.id.nearMeScreen)
        // Idles the main looper for LOCATION_SERVICE_DELAY ms, so posts delayed within that window
        // run before the started services are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LOCATION_SERVICE_DELAY))
        // Robolectric only records startService calls; this drains the recorded intents in order
        // until the one for LocationAndInternetService, and first throws if the sequence reaches
        // null without it.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == LocationAndInternetService::class.java.name }
        val service = Robolectric.buildService(LocationAndInternetService::class.java, start).create().startCommand(0, 1)
        try {
            val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
            val offline = screen().findViewById<View>(R.id.groupConnectionPlaceholder)
            // A null active network makes the shadow report no connection; the near-me screen must
            // then show the offline placeholder instead of the list.
            connectivity.setActiveNetworkInfo(null)
            waitFor { offline.visibility == View.VISIBLE && list().visibility != View.VISIBLE }
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            waitFor { offline.visibility != View.VISIBLE && list().visibility == View.VISIBLE }
            gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            waitFor { screen().findViewById<View>(R.id.groupPlaceholder).visibility == View.VISIBLE && list().visibility != View.VISIBLE }
            gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            waitFor { list().visibility == View.VISIBLE }
        } finally {
            service.destroy()
        }
    }
}
