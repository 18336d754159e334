// Stand-in for EasyImage (not served): starts the camera (into a cache file it names) or the gallery for a result, and
// hands back the picked image as a file, a content Uri being copied to a cache file first.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileInputStream

object EasyImage {
    enum class ImageSource { GALLERY, CAMERA_IMAGE }

    private const val REQUEST_GALLERY = 0x3AC0
    private const val REQUEST_CAMERA = 0x3AC1
    private const val PREFS = "easyimage"
    private const val KEY_PHOTO = "last_photo"
    private const val KEY_TYPE = "type"

    @Suppress("DEPRECATION")
    @JvmStatic fun openCameraForImage(fragment: Fragment, type: Int) {
        val context = fragment.requireContext()
        val photo = File(folder(context), "photo_${System.currentTimeMillis()}.jpg")
        prefs(context).edit().putString(KEY_PHOTO, photo.path).putInt(KEY_TYPE, type).apply()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo))
        fragment.startActivityForResult(intent, REQUEST_CAMERA)
    }

    @Suppress("DEPRECATION")
    @JvmStatic fun openGallery(fragment: Fragment, type: Int) {
        prefs(fragment.requireContext()).edit().putInt(KEY_TYPE, type).apply()
        fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY)
    }

    @JvmStatic fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callback: DefaultCallback) {
        val source = when (requestCode) {
            REQUEST_CAMERA -> ImageSource.CAMERA_IMAGE
            REQUEST_GALLERY -> ImageSource.GALLERY
            else -> return
        }
        val type = prefs(activity).getInt(KEY_TYPE, 0)
        if (resultCode != Activity.RESULT_OK) return callback.onCanceled(source, type)
        try {
            val uri = data?.data
            val file = when {
                uri != null -> copyToCache(activity, uri)
                source == ImageSource.CAMERA_IMAGE -> lastlyTakenButCanceledPhoto(activity)
                else -> null
            } ?: throw IllegalStateException("no image came back")
            if (source == ImageSource.CAMERA_IMAGE) prefs(activity).edit().remove(KEY_PHOTO).apply()
            callback.onImagesPicked(mutableListOf(file), source, type)
        } catch (e: Exception) {
            callback.onImagePickerError(e, source, type)
        }
    }

    /** The file the camera was last asked to write, if it is there. */
    @JvmStatic fun lastlyTakenButCanceledPhoto(context: Context): File? =
        prefs(context).getString(KEY_PHOTO, null)?.let(::File)?.takeIf { it.exists() }

    private fun copyToCache(context: Context, uri: Uri): File {
        val input = if (uri.scheme == "file") FileInputStream(uri.path!!) else context.contentResolver.openInputStream(uri)
        val file = File(folder(context), "picked_${System.currentTimeMillis()}.jpg")
        checkNotNull(input) { "cannot read $uri" }.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    private fun folder(context: Context) = File(context.cacheDir, "EasyImage").apply { mkdirs() }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}

abstract class DefaultCallback {
    open fun onImagePickerError(e: Exception, source: EasyImage.ImageSource, type: Int) {}

    abstract fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource, type: Int)

    open fun onCanceled(source: EasyImage.ImageSource, type: Int) {}
}
