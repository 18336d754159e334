/*
 * Registers a shadow accelerometer, feeds it strong readings, and checks that a shake on the
 * near-me screen opens a profile only while the shake switch is on. The switch state is read back
 * from the SWITCHER_STATE key in LINDUU_SHAREDPREFS, and switchOn counts a missing key as on. With
 * bella, chris and dora removed, the profile expected after a shake is anna's, and its navigation
 * arguments must carry the shake flag.
 */
package com.lorveza.linduu.main

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.findNavController
import androidx.test.platform.app.InstrumentationRegistry
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.launchMain
import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileFragmentArgs
import com.lorveza.linduu.signIn
import com.lorveza.linduu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Shaking the device (seismic on the shadowed accelerometer) opens the profile the stand-in picked; the shake switch turns it off. */
@RunWith(RobolectricTestRunner::class)
class ShakeTest {
    /**
     * The app's SensorManager; its Robolectric shadow lets the test add sensors and push events to
     * registered listeners.
     */
    private val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private fun switchOn() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE).getBoolean("SWITCHER_STATE", true)

    /**
     * Sends 20 readings 25 ms apart (timestamps 0 to 475,000,000 ns), each with 20 on all three
     * axes, about 34.6 in magnitude.
     */
    private fun shake() = repeat(20) { i ->
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), floatArrayOf(20f, 20f, 20f))
            .setTimestamp(i * 25_000_000L).build())
    }

    @Test
    fun shakeOpensTheStandInsPick() {
        // Added before launch, so getDefaultSensor returns this accelerometer both to the app and
        // to shake().
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val server = backend()
        // Removes three users so that anna is the expected pick.
        server.locked { users.removeAll { it.username in listOf("bella", "chris", "dora") } }
        signIn()
        val main = launchMain()
        val nav = main.findNavController(R.id.container)
        nav.navigate(R.id.shakeFragment)
        waitFor { nav.currentDestination?.id == R.id.shakeFragment }
        main.findViewById<SwitchCompat>(R.id.switcher).isChecked = false
        waitFor { !switchOn() }
        main.onBackPressed()
        waitFor { nav.currentDestination?.id == R.id.nearMeScreen }
        // After a shake with the switch off, this drains pending work, waits 300 ms of real time
        // and drains again before checking that no navigation happened.
        shake(); waitFor { true }; Thread.sleep(300); waitFor { true }
        assertEquals(R.id.nearMeScreen, nav.currentDestination?.id)

        nav.navigate(R.id.shakeFragment)
        waitFor { nav.currentDestination?.id == R.id.shakeFragment }
        main.findViewById<SwitchCompat>(R.id.switcher).isChecked = true
        waitFor { switchOn() }
        main.onBackPressed()
        waitFor { nav.currentDestination?.id == R.id.nearMeScreen }
        // Back from the background, the screen hears shakes again.
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(main); callActivityOnStop(main); callActivityOnRestart(main); callActivityOnStart(main); callActivityOnResume(main) }
        shake()
        waitFor { nav.currentDestination?.id == R.id.userProfileFragment }
        // The destination's arguments are decoded as UserProfileFragmentArgs to get the chosen
        // user's model.
        val args = UserProfileFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).userDataModel
        assertEquals(server.user("anna").id, args.userId)
        assertTrue(args.shake)
    }
}
