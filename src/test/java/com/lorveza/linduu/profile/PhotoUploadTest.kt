/*
 * Follows an image upload from tester's profile. The upload button opens an action dialog whose
 * second entry starts a gallery pick, and the test answers that request with a small JPEG written
 * to the cache directory. The editor activity that opens next is driven through crop and confirm.
 * Success means one more image for tester on the server, after which the editor must be finishing.
 */
package com.lorveza.linduu.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.launchMain
import com.lorveza.linduu.next
import com.lorveza.linduu.presentation.editor.EditorActivity
import com.lorveza.linduu.signIn
import com.lorveza.linduu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** From my profile, an image picked in the gallery is cropped in the editor, confirmed and uploaded to tester's gallery. */
@RunWith(RobolectricTestRunner::class)
class PhotoUploadTest {
    @Test
    fun aPickedImageIsCroppedConfirmedAndUploaded() {
        val server = backend()
        signIn()
        // The image count is read after sign-in and before the app runs, as the baseline for the
        // one added image.
        val before = server.user("tester").images.size
        val main = launchMain()
        // CAMERA is granted up front, so the upload flow does not stop at a permission request.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.findViewById<View>(R.id.menuItemMyProfile).performClick()
        waitFor { main.findNavController(R.id.container).currentDestination?.id == R.id.myProfileScreen && main.findViewById<View>(R.id.btnUpload) != null }
        main.findViewById<View>(R.id.btnUpload).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerActions)?.findViewHolderForAdapterPosition(1) != null }
        // Action 1 of the upload dialog chooses the gallery.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerActions).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // Robolectric records startActivityForResult calls; the pending request is taken here and
        // must be an ACTION_GET_CONTENT pick.
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        val picked = File(main.cacheDir, "picked.jpg").apply {
            // A 40 by 30 bitmap stored as a JPEG at quality 90, enough for the editor to open and
            // crop.
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Answers the recorded request with RESULT_OK and the file's Uri as data, as a gallery
        // would.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The EditorActivity that the app starts after the pick, obtained through the next helper.
        val editor = next(main, EditorActivity::class.java)
        waitFor { editor.findViewById<View>(R.id.btnCrop) != null }
        editor.findViewById<View>(R.id.btnCrop).performClick()
        waitFor { editor.findViewById<View>(R.id.btnConfirm) != null }
        editor.findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming must add exactly one image to tester's gallery on the server.
        waitFor { server.user("tester").images.size == before + 1 }
        waitFor { editor.isFinishing }
    }
}
