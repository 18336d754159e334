/*
 * Works through tester's own profile: it checks the name and about text, changes images through
 * the pager tabs and their buttons, and edits what tester is looking for. It also toggles an
 * interest, and after each change waits until tester's record on the server shows it. The image
 * steps rely on tester starting with images 201 and 202, with tab 1 showing 202. The local helpers
 * look views up again on each call, since navigation replaces the screens.
 */
package com.lorveza.linduu.profile

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.launchMain
import com.lorveza.linduu.signIn
import com.lorveza.linduu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Tester's own profile: its data, main / private / deleted images, edited user info and interests, all on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {
    @Test
    fun myDataImagesUserInfoAndInterests() {
        val server = backend()
        // The second image is marked verified on the server before the app loads the profile.
        server.locked { byName("tester")!!.images[1].verified = true }
        signIn()
        val main = launchMain()
        val nav = main.findNavController(R.id.container)
        main.findViewById<View>(R.id.menuItemMyProfile).performClick()
        waitFor { nav.currentDestination?.id == R.id.myProfileScreen && main.findViewById<TextView>(R.id.tvUserName)?.text == "tester" }
        assertEquals("Hello there", main.findViewById<TextView>(R.id.tvAboutMeContent).text.toString())
        fun images() = server.user("tester").images
        fun onImage(tab: Int, button: Int) {
            // Waits until the tab count equals the server's image count, so the pager reflects the
            // last change before a tab is selected.
            waitFor { main.findViewById<TabLayout>(R.id.pager_tab_layout).tabCount == images().size }
            main.findViewById<TabLayout>(R.id.pager_tab_layout).getTabAt(tab)!!.select()
            main.findViewById<View>(button).performClick()
        }
        // Tab 1 holds image 202; making it main must leave 202 as the only main image.
        onImage(1, R.id.btnSetAs)
        waitFor { images().single { it.main }.id == 202 }
        // Tab 0 holds image 201, which must become private.
        onImage(0, R.id.btnPrivatePicture)
        waitFor { images().single { it.id == 201 }.private }
        // Deleting image 202 needs the first action of the confirmation dialog that follows.
        onImage(1, R.id.btnDelete)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerActions)?.findViewHolderForAdapterPosition(0) != null }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerActions).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { images().map { it.id } == listOf(201) }

        fun list() = main.findViewById<View>(R.id.titledRecycler).findViewById<RecyclerView>(R.id.recycler)
        // Unbound rows give null and are skipped, so this waits until a bound row has that title;
        // first then throws if none has it.
        fun rowWith(text: String): View { waitFor { (0 until (list().adapter?.itemCount ?: 0)).any { list().findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvTitle)?.text == text } }
            return (0 until list().adapter!!.itemCount).map { list().findViewHolderForAdapterPosition(it)!!.itemView }.first { it.findViewById<TextView>(R.id.tvTitle).text == text } }
        main.findViewById<View>(R.id.ivEditSearchingFor).performClick()
        waitFor { nav.currentDestination?.id == R.id.editUserInfoFragment }
        // Ticking the male row must set tester's searches to "m".
        rowWith(main.getString(R.string.user_male_text)).findViewById<View>(R.id.checkbox).performClick()
        waitFor { server.user("tester").searches == "m" }

        main.onBackPressed()
        waitFor { nav.currentDestination?.id == R.id.myProfileScreen }
        main.findViewById<View>(R.id.ivEditInterests).performClick()
        // The interests screen lists two categories before one is opened.
        waitFor { nav.currentDestination?.id == R.id.interestsCategoryFragment && list().adapter?.itemCount == 2 }
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { nav.currentDestination?.id == R.id.editInterestsFragment && list().findViewHolderForAdapterPosition(2) != null }
        // The switch on row 2 must add interest 3 to tester's interests.
        list().findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.switcher).performClick()
        waitFor { 3 in server.user("tester").interests }
    }
}
