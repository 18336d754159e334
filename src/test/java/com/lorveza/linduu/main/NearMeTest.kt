/*
 * Simulates a GPS fix with deviceLocation(), signs in with the same coordinates, and checks the
 * near-me list shown on launch. Its usernames must equal, in order, the server's visible users
 * sorted by distance from tester.
 */
package com.lorveza.linduu.main

import android.location.Location
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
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

/** With the device's location, near me shows the stand-in's profiles nearest first. */
@RunWith(RobolectricTestRunner::class)
class NearMeTest {
    @Test
    fun nearestFirst() {
        // The fix's time is set to now, so it reads as a current location.
        val device = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.2; longitude = 16.37; time = System.currentTimeMillis() }
        deviceLocation().simulateLocation(device)
        val server = backend()
        signIn(latitude = device.latitude, longitude = device.longitude)
        val expected = server.locked { val me = byName("tester")!!; visible(me).sortedBy { distance(me, it) }.map { it.username } }
        // Fixes the seed data: at these coordinates dora must be the nearest profile, or the
        // expected order itself is in doubt.
        assertEquals("dora", expected.first())

        val main = launchMain()
        val list = main.findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView
        // Reads usernames from the adapter's items, not from views, so rows not on screen count
        // too; items that are not NearMeItem are skipped.
        fun shown(): List<String> { val a = list.adapter as FastAdapter<*>
            return (0 until a.itemCount).mapNotNull { (a.getItem(it) as? NearMeItem)?.model?.username } }
        waitFor { shown().isNotEmpty() }
        assertEquals(expected, shown())
    }
}
