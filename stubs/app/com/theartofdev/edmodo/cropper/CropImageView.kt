// Stand-in for the Android Image Cropper view (not served): shows the image of a Uri and writes the crop (cropRect, or
// the whole image when none is set) as JPEG to a given Uri, then tells the OnCropImageCompleteListener. Both run on the
// main looper, after the call that asked for them.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.io.FileInputStream
import java.io.FileOutputStream

class CropImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    class CropResult(val uri: Uri?, val error: Exception?) {
        val isSuccessful get() = error == null
    }

    fun interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView, result: CropResult)
    }

    var isAutoZoomEnabled = true
    /** The part of the image to keep, in image pixels; null keeps the whole image. */
    var cropRect: Rect? = null
    var imageUri: Uri? = null
        private set
    private var bitmap: Bitmap? = null
    private var listener: OnCropImageCompleteListener? = null
    private val main = Handler(Looper.getMainLooper())

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        this.listener = listener
    }

    fun setImageUriAsync(uri: Uri) {
        imageUri = uri
        main.post {
            bitmap = runCatching { open(uri).use { BitmapFactory.decodeStream(it) } }.getOrNull()
            setImageBitmap(bitmap)
        }
    }

    fun saveCroppedImageAsync(saveUri: Uri) {
        main.post {
            val result = try {
                val source = checkNotNull(bitmap) { "no image loaded" }
                val rect = cropRect ?: Rect(0, 0, source.width, source.height)
                val cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height())
                val out = if (saveUri.scheme == "file") FileOutputStream(saveUri.path!!) else context.contentResolver.openOutputStream(saveUri)
                checkNotNull(out) { "cannot write $saveUri" }.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                CropResult(saveUri, null)
            } catch (e: Exception) {
                CropResult(null, e)
            }
            listener?.onCropImageComplete(this, result)
        }
    }

    private fun open(uri: Uri) =
        if (uri.scheme == "file") FileInputStream(uri.path!!) else checkNotNull(context.contentResolver.openInputStream(uri))
}
