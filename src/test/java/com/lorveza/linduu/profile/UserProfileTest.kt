/*
 * Runs one end-to-end profile scenario under Robolectric: with a fixed GPS fix and a signed-in
 * account, it opens the main screen, taps the other account's row in the near-me list, and checks
 * the profile's name, about text and photo count. Each profile action is then triggered through
 * the UI and confirmed by reading the server's matching records under its lock. The two local
 * helpers share the activity and its nav controller, so every call must start from the profile
 * screen.
 */
package com.lorveza.linduu.profile

import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.deviceLocation
import com.lorveza.linduu.launchMain
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.NearMeItem
import com.lorveza.linduu.signIn
import com.lorveza.linduu.waitFor
import com.mikepenz.fastadapter.FastAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Anna's profile, opened from near me at the device's location, seen by tester; its actions reach the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    @Test
    fun profileShowsAndItsActionsReachTheServer() {
        deviceLocation().simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.39 })
        val server = backend()
        signIn()
        // Ids are read from the server so that later checks can match the from and to pair of each
        // recorded action.
        val (me, anna) = server.user("tester").id to server.user("anna").id
        val main = launchMain()
        val nav = main.findNavController(R.id.container)
        val people = main.findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView
        waitFor { people.findViewHolderForAdapterPosition(0) != null }
        // The row is not assumed to sit at a fixed position: adapter positions are searched for
        // the item whose model username matches, and first throws if no row does.
        val row = (0 until people.adapter!!.itemCount).first { ((people.adapter as FastAdapter<*>).getItem(it) as? NearMeItem)?.model?.username == "anna" }
        people.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        waitFor { nav.currentDestination?.id == R.id.userProfileFragment && main.findViewById<TextView>(R.id.tvUserName)?.text == "anna" }
        assertEquals("I love hiking and cinema.", main.findViewById<TextView>(R.id.tvAboutMeContent).text.toString())
        assertEquals(server.user("anna").images.size, main.findViewById<ViewPager>(R.id.pager_images).adapter!!.count)
        // Opening the profile alone must record a visit from the signed-in account to the other
        // one.
        waitFor { server.locked { visits.any { it.from == me && it.to == anna } } }

        fun pick(position: Int) {
            main.findViewById<View>(R.id.btnMore).performClick()
            // Waiting for the view holder at position 4 means at least five action rows are bound,
            // which covers every position pick is called with, 0 to 4.
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerActions)?.findViewHolderForAdapterPosition(4) != null }
            ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerActions).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        fun opensAndBack(destination: Int, open: () -> Unit) {
            open(); waitFor { nav.currentDestination?.id == destination }
            main.onBackPressed(); waitFor { nav.currentDestination?.id == R.id.userProfileFragment }
        }
        // The photo in view stays while the profile is redrawn after each action.
        val pager = main.findViewById<ViewPager>(R.id.pager_images).apply { currentItem = 1 }
        main.findViewById<View>(R.id.ivFavorite).performClick()
        waitFor { server.locked { (me to anna) in favorites } }
        pick(0)
        waitFor { server.locked { friendships.any { it.from == me && it.to == anna } } }
        assertEquals(1, pager.currentItem)
        pick(1)
        waitFor { server.locked { pokes.any { it.from == me && it.to == anna } } }
        // Both navigating actions return through back, so later picks still find btnMore on the
        // profile screen.
        opensAndBack(R.id.giftCategoriesScreen) { pick(2) }
        opensAndBack(R.id.chatFragment) { main.findViewById<View>(R.id.ivMessage).performClick() }
        pick(3)
        waitFor { server.locked { (me to anna) in blocks } }

        pick(4)
        waitFor { nav.currentDestination?.id == R.id.reportUserFragment && main.findViewById<TextView>(R.id.etMessage) != null }
        main.findViewById<TextView>(R.id.etMessage).text = "Spam"
        main.findViewById<View>(R.id.btnSendGift).performClick()
        waitFor { server.locked { reports.any { it.from == me && it.to == anna && it.message == "Spam" } } }
    }
}
