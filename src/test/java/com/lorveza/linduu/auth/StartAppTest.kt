/*
 * Launches the app the way Android starts it and checks two start paths: a fresh install reaching
 * the welcome screen, and a signed-in user being sent on to MainActivity. Each test ends in
 * show(), which walks the decor view for visible texts, prints them and renders the view into a
 * PNG.
 */
package com.lorveza.linduu.auth

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import com.facebook.appevents.AppEventsLogger
import com.facebook.drawee.backends.pipeline.Fresco
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.launchApp
import com.lorveza.linduu.next
import com.lorveza.linduu.presentation.main.MainActivity
import com.lorveza.linduu.signIn
import com.lorveza.linduu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=StartAppTest`): the app from its launcher intent, as Android
 * starts it, against the backend stand-in; each case prints the screen it reaches (its visible texts) and writes it to
 * target/screen-<name>.png with Robolectric's native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Test
    fun freshInstallReachesWelcome() {
        // backend() runs before launchApp, so the app starts against it.
        backend()
        val auth = launchApp()
        // Fresco and the app-events logger must already be set up by the app's start.
        assertTrue(Fresco.hasBeenInitialized() && AppEventsLogger.activated)
        waitFor { auth.findNavController(R.id.container).currentDestination?.id == R.id.welcomeFragment }
        val texts = show(auth, "welcome")
        assertTrue(texts.containsAll(listOf(auth.getString(R.string.btn_registration), auth.getString(R.string.btn_login))))
    }

    @Test
    fun signedInUserGoesOnToMain() {
        backend()
        // signIn happens before the launch, so the auth activity forwards straight to
        // MainActivity.
        signIn()
        val auth = launchApp()
        val main = next(auth, MainActivity::class.java)
        assertTrue(auth.isFinishing)
        // The menu shows the user name only once the user has loaded.
        waitFor { main.findViewById<TextView>(R.id.tvUserName).text == "tester" }
        show(main, "main")
    }

    /** Prints the visible texts of [activity]'s screen and writes its picture; returns the texts. */
    private fun show(activity: Activity, name: String): List<String> {
        val root = activity.window.decorView
        // A hidden view drops its whole subtree, because isShown also checks ancestors; ViewGroups
        // are tested before TextViews, and a blank text falls back to a non-blank hint.
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            v is TextView -> listOfNotNull((v.text?.takeIf { it.isNotBlank() } ?: v.hint?.takeIf { it.isNotBlank() })?.toString())
            else -> emptyList()
        }
        val shown = texts(root)
        println("Screen reached: ${activity.javaClass.simpleName} ($name)\n" + shown.joinToString("\n") { "  $it" })
        // coerceAtLeast(1) is there because createBitmap throws on a zero width or height, for
        // example when the root has not been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path resolves against the working directory; the quality value 100 has no effect for
        // PNG, which is lossless.
        File("target/screen-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  picture: target/screen-$name.png (${bitmap.width}x${bitmap.height})")
        return shown
    }
}
