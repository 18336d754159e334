/*
 * Robolectric tests that launch MainActivity for a signed-in tester and go through the
 * conversation list, one chat's history and paid sending, the free support chat, and XMPP events
 * that arrive while no chat is open. State is seeded on the server from backend() before launch;
 * where live events matter, XmppServer is started first and xmppLogin builds the XmppService that
 * MainActivity asked to start. The tests find the current screen through screen() and rebuild chat
 * rows through chatRows. The activity and the service are kept in fields so that stop can tear
 * them down after every test.
 */
package com.lorveza.linduu.chat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.launchMain
import com.lorveza.linduu.other.custom.views.InAppNotificationView
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.helpers.DateHelper
import com.lorveza.linduu.other.services.xmpp.XmppService
import com.lorveza.linduu.presentation.main.MainActivity
import com.lorveza.linduu.signIn
import com.lorveza.linduu.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import stubs.server.Msg
import stubs.server.XmppServer

/** Conversations, chat, live events over XMPP (a message's in-app notification opens its chat): each from the launcher intent with a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    /**
     * Set only by the tests that call xmppLogin; it stays null otherwise.
     */
    private var xmpp: ServiceController<XmppService>? = null
    private var main: MainActivity? = null
    /** The app's statics (open chat or conversations, EventBus subscribers) outlive a test: end the activity and the service. */
    @After fun stop() { main?.let { with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } }; xmpp?.destroy() }

    private fun MainActivity.dest() = findNavController(R.id.container).currentDestination?.id
    /**
     * The current screen is the last child fragment of the nav host in the container; !! fails if
     * the host is missing.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.last().requireView()
    /**
     * Reads the badge text inside the menu item with the given id; this is null when no text was
     * set.
     */
    private fun MainActivity.badge(id: Int) = findViewById<View>(id).findViewById<TextView>(R.id.tvBadge).text?.toString()
    /**
     * The price per message shown on the current screen's tvCoins.
     */
    private fun MainActivity.price() = screen().findViewById<TextView>(R.id.tvCoins).text.toString()

    /** Bottom menu to the conversations; the list once it has [n] rows laid out (the loading footer gone). */
    private fun conversations(main: MainActivity, n: Int): RecyclerView {
        main.findViewById<View>(R.id.menuItemConversations).performClick()
        waitFor { main.dest() == R.id.conversationsScreen }
        val rv = main.screen().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView
        // The row at n - 1 must also carry an itemView: a loading footer row has none. For n = 2
        // this waits until position 1 is a real conversation.
        waitFor { rv.adapter?.itemCount == n && rv.findViewHolderForAdapterPosition(n - 1)?.itemView?.findViewById<View>(R.id.itemView) != null }
        return rv
    }

    private fun RecyclerView.text(i: Int, id: Int) = findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text?.toString()

    /** The chat's rows as its adapter draws them: a day's date, or a message's text. */
    private fun chatRows(main: MainActivity): List<String> {
        // Every position gets a freshly created and bound view holder, so rows that are not laid
        // out on screen count too.
        val rv = main.screen().findViewById<RecyclerView>(R.id.rvMessages); val a = rv.adapter!!
        return (0 until a.itemCount).map { i ->
            val v = a.createViewHolder(rv, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
            (v.findViewById<TextView?>(R.id.tvDate) ?: v.findViewById(R.id.tvMessage)).text.toString()
        }
    }

    /** The app's XmppService, created from the intent MainActivity started, logged in to the stand-in as [user]. */
    private fun xmppLogin(user: String) {
        var intent: android.content.Intent? = null
        // Robolectric records a started service but does not run it, so the test takes the intent
        // and builds the service itself.
        waitFor { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService; intent != null }
        assertEquals(XmppService::class.java.name, intent!!.component!!.className)
        // create, then startCommand with flags 0 and start id 1, as the system would do for a
        // first start.
        xmpp = Robolectric.buildService(XmppService::class.java, intent).create().startCommand(0, 1)
        // Waits up to 30 seconds for the XMPP server to see the tester logged in.
        waitFor(30_000) { XmppServer.isLoggedIn(user) }
    }

    @Test
    fun conversationsListAndDelete() {
        val server = backend()
        // Two messages from anna and one from the tester to bella give two conversations, and only
        // anna's has unread messages.
        server.sendMessage("anna", "tester", "hi"); server.sendMessage("anna", "tester", "how are you")
        server.sendMessage("tester", "bella", "hello bella")
        signIn()
        val main = launchMain().also { main = it }
        val rv = conversations(main, 2)
        // The conversation with the latest message comes first: bella's message was sent last, and
        // each row shows that conversation's last text.
        assertEquals(listOf("bella", "anna"), (0..1).map { rv.text(it, R.id.tvName) })
        assertEquals(listOf("hello bella", "how are you"), (0..1).map { rv.text(it, R.id.tvContent) })
        // Exactly one unread conversation is expected (single throws otherwise), and its count
        // must match the badge on anna's row.
        val unread = server.unreadCounts("tester")["unreadConversations"].asJsonArray.single().asJsonObject
        assertEquals(server.user("anna").id, unread["userid"].asInt)
        assertEquals(unread["count"].asInt.toString(), rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.bvCount).findViewById<TextView>(R.id.tvBadge).text.toString())

        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnDelete).performClick()
        waitFor { rv.adapter!!.itemCount == 1 }
        assertEquals("bella", rv.text(0, R.id.tvName))
        val me = server.user("tester").id
        // Deleting a conversation marks every message of that pair as deleted by the tester rather
        // than removing it; bella's messages stay unmarked.
        assertTrue(server.messagesBetween("tester", "anna").all { me in it.deletedBy })
        assertTrue(server.messagesBetween("tester", "bella").none { me in it.deletedBy })
    }

    @Test
    fun chatHistorySendCoinsAndLive() {
        val server = backend()
        // The XMPP server must run before the app signs in, so that xmppLogin can succeed.
        XmppServer.start()
        // The three messages are inserted out of time order under the server lock; the chat must
        // still sort them by time.
        server.locked {
            val (t, a) = byName("tester")!! to byName("anna")!!
            messages += Msg(nextId(), a.id, t.id, "second day", "2026-03-02 12:00:00", read = true)
            messages += Msg(nextId(), t.id, a.id, "first day reply", "2026-03-01 13:00:00")
            messages += Msg(nextId(), a.id, t.id, "first day", "2026-03-01 12:00:00", read = true)
        }
        signIn()
        val main = launchMain().also { main = it }
        xmppLogin("tester")
        conversations(main, 1).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemView).performClick()
        waitFor { main.dest() == R.id.chatFragment }
        // A chat with an ordinary user has a non-zero price.
        assertNotEquals("0", main.price())
        // Expected day headers are built with the app's own DateHelper, so they match the local
        // time zone used by the chat.
        fun day(ts: String) = DateHelper.getDateForChat(DateHelper.parseDateToLocal(ts))
        // Three messages over two days give five rows: one header per day plus three messages.
        waitFor { chatRows(main).size == 5 }
        assertEquals(listOf(day("2026-03-01 12:00:00"), "first day", "first day reply", day("2026-03-02 12:00:00"), "second day"), chatRows(main))

        val coins = server.user("tester").coins
        main.screen().findViewById<EditText>(R.id.etMessage).setText("hello anna")
        main.screen().findViewById<View>(R.id.ivSend).performClick()
        waitFor { "hello anna" in chatRows(main) }
        val sent = server.messagesBetween("tester", "anna").last()
        assertEquals("hello anna", sent.text)
        // The shown price must equal the coins stored with the sent message, and the balance falls
        // by that amount.
        waitFor { main.price() == sent.coins.toString() }
        assertEquals(coins - sent.coins, server.user("tester").coins)
        assertTrue(sent.coins > 0)

        // With the balance cut to 1, sending is refused: the not-enough-coins dialog shows, the
        // balance stays 1, and the last stored message is still the earlier one.
        server.locked { byName("tester")!!.coins = 1 }
        main.screen().findViewById<EditText>(R.id.etMessage).setText("no coins left")
        main.screen().findViewById<View>(R.id.ivSend).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == main.getString(R.string.ErrorNotEnoughCoins) }
        assertEquals(1, server.user("tester").coins)
        assertEquals("hello anna", server.messagesBetween("tester", "anna").last().text)

        // Back from anna's profile, the chat's new view still takes live messages.
        main.screen().findViewById<View>(R.id.tvTitle).performClick()
        waitFor { main.dest() == R.id.userProfileFragment }
        main.onBackPressed()
        // After going back, the rebuilt chat must be current and show the earlier message before
        // the live one is sent.
        waitFor { main.dest() == R.id.chatFragment && chatRows(main).lastOrNull() == "hello anna" }
        server.sendMessage("anna", "tester", "live from anna")
        waitFor { chatRows(main).last() == "live from anna" }
    }

    @Test
    fun supportChatIsFree() {
        val server = backend()
        // The first message comes from the user named "Support", which makes this the only
        // conversation.
        server.sendMessage("Support", "tester", "welcome")
        signIn()
        val main = launchMain().also { main = it }
        conversations(main, 1).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemView).performClick()
        waitFor { main.dest() == R.id.chatFragment }
        assertEquals("0", main.price())
        val coins = server.user("tester").coins
        main.screen().findViewById<EditText>(R.id.etMessage).setText("hello support")
        // The price stays "0" after typing too, and the sent message costs no coins.
        assertEquals("0", main.price())
        main.screen().findViewById<View>(R.id.ivSend).performClick()
        waitFor { "hello support" in chatRows(main) }
        assertEquals(0, server.messagesBetween("tester", "Support").last().coins)
        assertEquals(coins, server.user("tester").coins)
    }

    @Test
    fun liveEventsWithChatClosed() {
        val server = backend()
        XmppServer.start()
        signIn()
        val main = launchMain().also { main = it }
        xmppLogin("tester")
        // The search screen is opened first, so no chat is open when the events arrive.
        main.findViewById<View>(R.id.menuItemSearch).performClick()
        waitFor { main.dest() == R.id.searchScreen }
        // Finds the newest in-app notification in contentView whose body text matches.
        fun note(text: String) = main.findViewById<ViewGroup>(R.id.contentView).children.filterIsInstance<InAppNotificationView>()
            .lastOrNull { it.findViewById<TextView>(R.id.tvContent).text.toString() == text }

        // A poke shows its notification and sets the notification badge to 1.
        server.poke("bella", "tester")
        waitFor { note(main.getString(R.string.poke_notification_body_template, "bella")) != null }
        waitFor { main.badge(R.id.bvNotification) == "1" }
        server.sendMessage("bella", "tester", "hi"); server.sendMessage("anna", "tester", "are you there")
        server.sendMessage("anna", "tester", "hello?")
        // The conversations badge counts unread messages, not conversations: three messages from
        // two senders give "3", which must equal the server's unreadMessages.
        waitFor { main.badge(R.id.bvConversations) == "3" }
        assertEquals(server.unreadCounts("tester")["unreadMessages"].asInt.toString(), main.badge(R.id.bvConversations))
        val annasNote = main.getString(R.string.message_notification_body_template, "anna")
        waitFor { note(annasNote) != null }

        // Tapping anna's notification opens her chat with her messages read at the stand-in: the badge drops by them.
        note(annasNote)!!.performClick()
        waitFor { main.dest() == R.id.chatFragment }
        assertTrue(server.messagesBetween("anna", "tester").all { it.read })
        // Two of the three unread messages were anna's, so 3 drops to 1.
        waitFor { main.badge(R.id.bvConversations) == "1" }
    }
}
