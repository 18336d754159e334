package com.lorveza.linduu.profile

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.lorveza.linduu.R
import com.lorveza.linduu.presentation.editor.EditorActivity
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** J14: a picked image is cropped in the editor, confirmed and uploaded to tester's gallery on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileTestApp::class)
class PhotoUploadTest {
    @After fun stop() = stopKoin()

    @Test
    fun aPickedImageIsCroppedConfirmedAndUploaded() {
        signIn()
        val before = backend.user("tester").images.size
        val app = RuntimeEnvironment.getApplication()
        val picked = File(app.cacheDir, "picked.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val editor = Robolectric.buildActivity(EditorActivity::class.java,
            Intent(app, EditorActivity::class.java).putExtra("KEY_IMAGE_URI", picked.path)).setup().get()
        waitFor("crop view") { editor.findViewById<View>(R.id.btnCrop) != null }
        editor.findViewById<View>(R.id.btnCrop).performClick()
        waitFor("confirmation") { editor.findViewById<View>(R.id.btnConfirm) != null }
        editor.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor("upload") { backend.user("tester").images.size == before + 1 }
        waitFor("editor closes") { editor.isFinishing }
        assertTrue(picked.length() > 0)
    }
}
