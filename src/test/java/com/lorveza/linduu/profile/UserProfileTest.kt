package com.lorveza.linduu.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J12: anna's profile seen by tester; its actions reach the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileTestApp::class)
class UserProfileTest {
    @After fun stop() = stopKoin()

    private fun pick(host: ProfileHost, position: Int) {
        host.findViewById<View>(R.id.btnMore).performClick()
        waitFor("popup") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerActions)?.adapter?.itemCount == 5 }
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerActions), position).performClick()
    }

    @Test
    fun profileShowsAndItsActionsReachTheServer() {
        signIn()
        val (me, anna) = backend.user("tester").id to backend.user("anna").id
        val host = startHost(R.id.userProfileFragment, UserProfileFragmentArgs(UserDataModel(userId = anna)).toBundle())
        waitFor("anna's profile") { host.findViewById<TextView>(R.id.tvUserName).text == "anna" }
        assertEquals("I love hiking and cinema.", host.findViewById<TextView>(R.id.tvAboutMeContent).text.toString())
        waitFor("visit") { backend.locked { visits.any { it.from == me && it.to == anna } } }

        host.findViewById<View>(R.id.ivFavorite).performClick()
        waitFor("favourite") { backend.locked { (me to anna) in favorites } }
        pick(host, 0)
        waitFor("friend request") { backend.locked { friendships.any { it.from == me && it.to == anna } } }
        pick(host, 1)
        waitFor("poke") { backend.locked { pokes.any { it.from == me && it.to == anna } } }
        pick(host, 3)
        waitFor("block") { backend.locked { (me to anna) in blocks } }

        pick(host, 4)
        waitFor("report screen") { host.nav.currentDestination?.id == R.id.reportUserFragment }
        waitFor("report form") { host.findViewById<TextView>(R.id.etMessage) != null }
        host.findViewById<TextView>(R.id.etMessage).text = "Spam"
        host.findViewById<View>(R.id.btnSendGift).performClick()
        waitFor("report") { backend.reports.any { it.from == me && it.to == anna && it.message == "Spam" } }
    }
}
