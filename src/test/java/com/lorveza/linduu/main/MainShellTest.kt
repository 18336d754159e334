/*
 * Checks the main activity's shell for a signed-in user in one test: the bottom-bar badges against
 * the server's unreadCounts, the header's name and coins, and navigation from the slide menu and
 * the bottom menu. The server is seeded before signIn and launchMain, so the first load already
 * sees three messages, a visit and a poke. After a pause and resume, the test moves the main
 * looper past LOCATION_SERVICE_DELAY and checks that LocationAndInternetService was started. It
 * then posts a NotificationEvent on the default EventBus and follows the in-app notification that
 * appears.
 */
package com.lorveza.linduu.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.constants.NotificationEvent
import com.lorveza.linduu.domain.models.entities.user.NotificationModel
import com.lorveza.linduu.other.custom.views.InAppNotificationView
import com.lorveza.linduu.other.services.LocationAndInternetService
import com.lorveza.linduu.presentation.main.LOCATION_SERVICE_DELAY
import com.lorveza.linduu.launchMain
import com.lorveza.linduu.signIn
import com.lorveza.linduu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main shell of a signed-in user: badges with the stand-in's unread counts, the slide menu and its links, an in-app notification. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @Test
    fun badgesAndSlideMenu() {
        val server = backend()
        // Three unread messages from two senders; the conversations badge counts messages, not
        // senders, so it must read 3.
        server.sendMessage("anna", "tester", "hi"); server.sendMessage("anna", "tester", "there"); server.sendMessage("bella", "tester", "hey")
        server.visit("anna", "tester"); server.poke("bella", "tester")
        signIn()
        val main = launchMain()
        // Counts are read from the server after seeding, as the reference the badges must match.
        val counts = server.unreadCounts("tester")
        fun badge(id: Int) = main.findViewById<View>(id).findViewById<TextView>(R.id.tvBadge).text?.toString()
        waitFor { badge(R.id.bvConversations) == "3" }
        assertEquals(counts["unreadMessages"].asInt.toString(), badge(R.id.bvConversations))
        // The notification badge shows the total minus the messages; e.g. a totalCount of 5 with 3
        // unread messages must show "2".
        assertEquals((counts["totalCount"].asInt - counts["unreadMessages"].asInt).toString(), badge(R.id.bvNotification))

        val coins = server.user("tester").coins
        waitFor { main.findViewById<TextView>(R.id.tvUserName).text == "tester" }
        // The coins title is the user_coins_template string filled with the server's coin count.
        assertEquals(main.getString(R.string.user_coins_template, coins.toString()), main.findViewById<TextView>(R.id.tvCoinsTitle).text.toString())

        main.openDrawer()
        val actions = main.findViewById<RecyclerView>(R.id.recyclerActions)
        // Position 2 of the slide menu leads to favourites.
        waitFor { actions.findViewHolderForAdapterPosition(2) != null }
        actions.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { main.findNavController(R.id.container).currentDestination?.id == R.id.favoritesScreen }
        main.findViewById<View>(R.id.menuItemSearch).performClick()
        waitFor { main.findNavController(R.id.container).currentDestination?.id == R.id.searchScreen }

        // Paused without being stopped, as under a dialog, and resumed: the app still shows in-app notifications and,
        // after the delay, starts the location and internet service.
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(main); callActivityOnResume(main) }
        // idleFor runs every main-looper task due within the delay, so a service started after
        // LOCATION_SERVICE_DELAY has been recorded by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LOCATION_SERVICE_DELAY))
        // nextStartedService hands out each recorded start intent once and then null;
        // generateSequence ends at that null, and any stops at the first match.
        assertTrue(generateSequence { shadowOf(main.application).nextStartedService }.any { it.component?.className == LocationAndInternetService::class.java.name })
        EventBus.getDefault().post(NotificationEvent(NotificationModel(userid = server.user("bella").id, userName = "bella", type = "poke")))
        // single() requires exactly one InAppNotificationView added to contentView for the posted
        // event.
        val note = main.findViewById<ViewGroup>(R.id.contentView).children.filterIsInstance<InAppNotificationView>().single()
        assertEquals(main.getString(R.string.poke_notification_body_template, "bella"), note.findViewById<TextView>(R.id.tvContent).text.toString())
        // Tapping a poke notification must open the poke screen.
        note.performClick()
        waitFor { main.findNavController(R.id.container).currentDestination?.id == R.id.pokeScreen }
    }
}
