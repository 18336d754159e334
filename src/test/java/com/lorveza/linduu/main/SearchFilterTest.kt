/*
 * Adds twelve women born in March 2001, then sets the search filter to women, all statuses, ages
 * 20 to 30 and Germany. It checks that the results match the server's own filtering, first as a
 * page of ten and then in full after a scroll. It then reopens the filter, expects the earlier
 * choices kept, adds a user-name fragment and expects one match. Expected lists come from
 * visible(me) inside server.locked, and the country is matched there by tester's postcode.
 */
package com.lorveza.linduu.main

import android.widget.EditText
import android.widget.RadioButton
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.RangeSeekBar
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.launchMain
import com.lorveza.linduu.other.items.SearchProfileItem
import com.lorveza.linduu.pickFromListDialog
import com.lorveza.linduu.signIn
import com.lorveza.linduu.waitFor
import com.mikepenz.fastadapter.FastAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.User

/** A filter on status, gender and age, then a country, shows the stand-in's matching profiles page by page; a user name search finds one. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterTest {
    @Test
    fun filterPagesAndUserNameSearch() {
        val server = backend()
        // Ids 900 to 911, and the day cycles with i % 9 + 1, e.g. i = 10 gives "2001-03-02"; all
        // are in de with postcode 10117.
        server.locked { repeat(12) { i -> users += User().apply { id = 900 + i; username = "woman$i"; gender = "w"; birthdate = "2001-03-0${i % 9 + 1}"; country = "de"; postcode = "10117" } } }
        signIn()
        val main = launchMain()
        val nav = main.findNavController(R.id.container)
        main.findViewById<android.view.View>(R.id.menuItemSearch).performClick()
        waitFor { nav.currentDestination?.id == R.id.searchScreen }
        main.findViewById<android.view.View>(R.id.tvFilter).performClick()
        waitFor { nav.currentDestination?.id == R.id.filterFragment }

        main.findViewById<RadioButton>(R.id.rbFemale).isChecked = true
        main.findViewById<RadioButton>(R.id.rbAll).isChecked = true
        // On this screen, sbAgeOfChildren holds the age range, set here to 20 to 30.
        main.findViewById<RangeSeekBar>(R.id.sbAgeOfChildren).setProgress(20, 30)
        main.findViewById<android.view.View>(R.id.tvCountry).performClick()
        // Picks "Germany" in the list dialog that the country field opens.
        pickFromListDialog("Germany")
        // Choosing a country must leave the status and age choices as set.
        assertTrue(main.findViewById<RadioButton>(R.id.rbAll).isChecked)
        assertEquals(listOf(20f, 30f), main.findViewById<RangeSeekBar>(R.id.sbAgeOfChildren).run { listOf(leftSeekBar.progress, rightSeekBar.progress) })
        main.findViewById<android.view.View>(R.id.btnSearch).performClick()
        waitFor { nav.currentDestination?.id == R.id.searchScreen }
        // Mirrors the filter on the server side, with the country checked as the same postcode as
        // tester's.
        val expected = server.locked { val me = byName("tester")!!; visible(me).filter { it.gender == "w" && age(it)!! in 20..30 && it.postcode == me.postcode }.map { it.username } }
        // More than ten matches are needed so that a second page is loaded.
        assertTrue(expected.size > 10)
        fun shown(): List<String> { val a = main.findViewById<RecyclerView>(R.id.rvSearch).adapter as FastAdapter<*>
            return (0 until a.itemCount).mapNotNull { (a.getItem(it) as? SearchProfileItem)?.model?.username } }
        waitFor { shown().size >= 10 }
        // The first page must be a prefix of the expected order.
        assertEquals(expected.take(shown().size), shown())
        // Scrolls to row 9 and then 2000 px further, past the end of the first page, so the next
        // page loads.
        main.findViewById<RecyclerView>(R.id.rvSearch).apply { scrollToPosition(9); scrollBy(0, 2000) }
        waitFor { shown().size == expected.size }
        assertEquals(expected, shown())

        main.findViewById<android.view.View>(R.id.tvFilter).performClick()
        // A checked rbFemale shows that the filter screen restored the last choices.
        waitFor { nav.currentDestination?.id == R.id.filterFragment && main.findViewById<RadioButton>(R.id.rbFemale).isChecked }
        assertEquals(listOf(20f, 30f), main.findViewById<RangeSeekBar>(R.id.sbAgeOfChildren).run { listOf(leftSeekBar.progress, rightSeekBar.progress) })
        // Only dora matches the fragment "dor" among the visible users.
        main.findViewById<EditText>(R.id.etUserName).setText("dor")
        main.findViewById<android.view.View>(R.id.btnSearch).performClick()
        waitFor { nav.currentDestination?.id == R.id.searchScreen && shown().isNotEmpty() }
        assertEquals(listOf("dora"), shown())
    }
}
