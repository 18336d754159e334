package com.lorveza.linduu.main

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J10: with the device's location, near me shows the stand-in's profiles nearest first. */
@RunWith(RobolectricTestRunner::class)
class NearMeTest {
    @Test
    fun nearestFirst() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.2; longitude = 16.37; time = System.currentTimeMillis() }
        shadowOf(manager).simulateLocation(here)
        val server = backend()
        val device = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        signIn(latitude = device.latitude, longitude = device.longitude)
        val expected = server.locked { val me = byName("tester")!!; visible(me).sortedBy { distance(me, it) }.map { it.username } }
        assertEquals("dora", expected.first())

        val main = launchMain()
        val list = main.findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView
        fun shown(): List<String> { val a = list.adapter as FastAdapter<*>
            return (0 until a.itemCount).mapNotNull { (a.getItem(it) as? NearMeItem)?.model?.username } }
        waitFor { shown().isNotEmpty() }
        assertEquals(expected, shown())
    }
}
