/*
 * Drives the signed-in user's people-list screens through the UI under Robolectric, and checks
 * each change against the state of the server that backend() returns. Each test seeds that server
 * inside server.locked, signs in and launches the main activity. It then navigates with slide or a
 * bottom-menu button, and polls with waitFor until the rows or the server data match. The helpers
 * form one path: slide opens the drawer and returns the shown fragment, list finds its
 * RecyclerView, and laidOut forces a fixed layout so that rows exist as children. names and pick
 * then read or tap those children.
 */
package com.lorveza.linduu.lists

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.launchMain
import com.lorveza.linduu.other.custom.dialogs.CustomPopupDialog
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.presentation.main.MainActivity
import com.lorveza.linduu.signIn
import com.lorveza.linduu.waitFor
import com.ogaclejapan.smarttablayout.SmartTabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.Feed
import stubs.server.Friendship
import stubs.server.now

/** The people lists of a signed-in user, reached through the slide and bottom menus, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PeopleListsTest {
    /**
     * JUnit builds a new instance for each test method, so server and me are evaluated again for
     * every test, and me is tester's id in that server.
     */
    private val server = backend()
    private val me = server.user("tester").id
    private fun id(name: String) = server.user(name).id

    /**
     * Null while the nav controller has no current destination, so comparisons with a destination
     * id stay false until navigation lands.
     */
    private fun MainActivity.dest() = findNavController(R.id.container).currentDestination?.id

    /** The slide menu's entry at [position], as a user taps it; waits for [dest]. */
    private fun MainActivity.slide(position: Int, dest: Int): Fragment {
        openDrawer()
        val actions = findViewById<RecyclerView>(R.id.recyclerActions)
        // Scrolling first makes the row at position bound; findViewHolderForAdapterPosition
        // returns null for unbound rows, which is why the wait comes before the !! click.
        actions.scrollToPosition(position)
        waitFor { actions.findViewHolderForAdapterPosition(position) != null }
        actions.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { dest() == dest }
        // Read only after the wait, so it returns the fragment of the new destination and not the
        // one the drawer was opened over.
        return screen()
    }

    /**
     * The container fragment's child manager holds the shown destination as its primary navigation
     * fragment; either !! throws if nothing is there yet.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Some screens wrap their list in a TitledRecyclerView, while others put a RecyclerView
     * directly at the id; the safe cast takes the inner list in the first case, and the plain cast
     * throws ClassCastException if the view is neither.
     */
    private fun Fragment.list(id: Int = R.id.titledRecycler): RecyclerView =
        requireView().findViewById<View>(id).let { (it as? TitledRecyclerView)?.recyclerView ?: it as RecyclerView }

    /**
     * Measures 1080 px wide and at most 4000 px tall, then lays out at the measured height, so the
     * RecyclerView creates child views for the rows that fit; rows beyond that height are not seen
     * by names or pick.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Children without a tvName view yield null and are dropped; the result keeps on-screen order.
     */
    private fun RecyclerView.names() = laidOut().children.mapNotNull { it.findViewById<TextView>(R.id.tvName)?.text?.toString() }.toList()

    /** The row of [name]'s "more" button, then the popup's action at [action]; returns the popup's rows. */
    private fun RecyclerView.pick(name: String, action: Int, actions: Int): RecyclerView {
        // first throws if no laid-out row shows name; tapping the row's more button is what shows
        // the CustomPopupDialog read below.
        laidOut().children.first { it.findViewById<TextView>(R.id.tvName).text == name }.findViewById<View>(R.id.btnMore).performClick()
        // last() takes the newest popup, because the popups of earlier picks can still be in
        // ShadowDialog's shown list.
        val popup = ShadowDialog.getShownDialogs().filterIsInstance<CustomPopupDialog>().last().findViewById<RecyclerView>(R.id.recyclerActions)
        // Pins the popup's size: 6 actions for a friend row and 5 for a request row or a poke row
        // in the tests below.
        assertEquals(actions, popup.adapter!!.itemCount)
        popup.laidOut().findViewHolderForAdapterPosition(action)!!.itemView.performClick()
        return popup
    }

    /**
     * Message text of the most recently shown dialog, or null when there is no dialog or it has no
     * android.R.id.message view.
     */
    private fun lastMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun favouritesListedAndOneRemoved() {
        // Two favourite pairs, (me, anna) and (me, bella), stored before the app loads anything.
        server.locked { favorites += me to id("anna"); favorites += me to id("bella") }
        signIn()
        val main = launchMain()
        val list = main.slide(2, R.id.favoritesScreen).list()
        // Sorted, because the test does not fix the list's order.
        waitFor { list.names().sorted() == listOf("anna", "bella") }
        // Taps the row itself, not its more button, which opens anna's profile.
        list.laidOut().children.first { it.findViewById<TextView>(R.id.tvName).text == "anna" }.performClick()
        waitFor { main.dest() == R.id.userProfileFragment }
        val heart = main.screen().requireView().findViewById<View>(R.id.ivFavorite)
        // The heart is selected only once the profile shows anna as a favourite; the tap that
        // follows removes her.
        waitFor { heart.isSelected }
        heart.performClick()
        // Only the (me, bella) pair may remain.
        waitFor { server.locked { favorites.filter { it.first == me }.map { it.second } } == listOf(id("bella")) }
    }

    @Test
    fun friendsDeletedRequestsAcceptedAndRejected() {
        // One accepted friendship in each direction, anna to me and me to bella, so both must show
        // as friends whoever asked.
        server.locked { friendships += Friendship(id("anna"), me, true); friendships += Friendship(me, id("bella"), true) }
        // Two pending requests to tester; each call must return 0 before the app starts.
        assertEquals(0, server.requestFriendship("chris", "tester")); assertEquals(0, server.requestFriendship("dora", "tester"))
        signIn()
        val main = launchMain()
        val friends = main.slide(0, R.id.friendsScreen).list()
        waitFor { friends.names().sorted() == listOf("anna", "bella") }
        // Action 3 of anna's 6 removes the friendship, as the null lookup below confirms.
        friends.pick("anna", 3, 6)
        waitFor { friends.names() == listOf("bella") }
        assertEquals(null, server.locked { friendship(user(me)!!, byName("anna")!!) })

        val requests = main.slide(1, R.id.friendRequestsScreen).list()
        waitFor { requests.names().sorted() == listOf("chris", "dora") }
        // In a request popup, action 0 accepts (the friendship becomes accepted) and action 1
        // rejects it (the friendship is gone), as the checks below require.
        requests.pick("chris", 0, 5)
        waitFor { requests.names() == listOf("dora") }
        assertEquals(true, server.locked { friendship(user(me)!!, byName("chris")!!)?.accepted })
        requests.pick("dora", 1, 5)
        waitFor { requests.names().isEmpty() }
        assertEquals(null, server.locked { friendship(user(me)!!, byName("dora")!!) })
    }

    @Test
    fun visitsInTheirTabs() {
        // Incoming visits to tester come from anna and then chris; the only outgoing one is tester
        // to bella.
        server.visit("anna", "tester"); server.visit("chris", "tester"); server.visit("tester", "bella")
        signIn()
        val visits = launchMain().slide(4, R.id.visitFragment)
        // Child fragments are taken in tab order, 0 for incoming and 1 for outgoing, and both
        // lists are captured before any tab is switched.
        val (incoming, outgoing) = visits.childFragmentManager.fragments.let { f -> f[0].list(R.id.rvVisits) to f[1].list(R.id.rvVisits) }
        // Expects the latest visit first: chris visited after anna, so chris leads.
        waitFor { incoming.names() == listOf("chris", "anna") }
        visits.requireView().findViewById<SmartTabLayout>(R.id.tabs).getTabAt(1).performClick()
        assertEquals(1, visits.requireView().findViewById<ViewPager>(R.id.vpVisit).currentItem)
        waitFor { outgoing.names() == listOf("bella") }
    }

    @Test
    fun pokesListedAndPokedBack() {
        server.poke("anna", "tester"); server.poke("tester", "bella") // tester's free poke of the day is used
        signIn()
        val screen = launchMain().slide(3, R.id.pokeScreen)
        val (incoming, outgoing) = screen.childFragmentManager.fragments.let { f -> f[0].list(R.id.rvPokes) to f[1].list(R.id.rvPokes) }
        waitFor { incoming.names() == listOf("anna") && outgoing.names() == listOf("bella") }

        // Cost and balance are read before the poke back, to check the exact charge afterwards.
        val (cost, coins) = server.locked { cfg("poke_cost") to user(me)!!.coins }
        // Action 0 of anna's 5-action poke popup pokes back.
        val popup = incoming.pick("anna", 0, 5)
        // The action row shows the price, which must equal the configured poke_cost.
        assertEquals(cost.toString(), popup.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvCoins).text.toString())
        popup.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // tapped again while the popup slides out
        waitFor { lastMessage() == screen.getString(R.string.poke_sent_text) }
        // Waits up to 1_000 for a second poke from me to anna, and runCatching discards the
        // outcome; this only gives a repeated request time to reach the server before the exact
        // counts below.
        runCatching { waitFor(1_000) { server.locked { pokes.count { it.from == me && it.to == id("anna") } } > 1 } }
        assertEquals(coins - cost, server.user("tester").coins)
        // One charge and one stored poke, even after the double tap.
        assertEquals(1, server.locked { pokes.count { it.from == me && it.to == id("anna") } })
    }

    @Test
    fun feedPagesIn() {
        val others = listOf("anna", "bella", "chris", "dora")
        // Twelve entries with the texts "visit 0" to "visit 11"; the other user cycles with i % 4,
        // e.g. i = 5 gives bella and i = 11 gives dora.
        server.locked { repeat(12) { i -> feeds += Feed(nextId(), me, byName(others[i % 4])!!.id, "visit", now(), "visit $i") } }
        signIn()
        val main = launchMain()
        main.findViewById<View>(R.id.menuItemNotifications).performClick()
        waitFor { main.dest() == R.id.notificationsScreen }
        val feed = main.screen().list()
        // The first page holds 10 of the 12 entries.
        waitFor { feed.adapter!!.itemCount == 10 }
        // The last entry added, "visit 11", must be the top row.
        assertEquals("visit 11", feed.laidOut().getChildAt(0).findViewById<TextView>(R.id.tvContent).text.toString())
        // Scrolling to the tenth row must load the rest, bringing the count to 12.
        feed.scrollToPosition(9)
        waitFor { feed.adapter!!.itemCount == 12 }
    }
}
