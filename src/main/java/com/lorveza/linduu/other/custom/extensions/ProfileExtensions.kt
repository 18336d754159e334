/*
 * Asks the input method service to show the soft keyboard, and reads a local image file into one
 * unwrapped Base64 string.
 */
package com.lorveza.linduu.other.custom.extensions

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import java.io.File

/**
 * Call this once a view holds focus, since the keyboard is requested for currentFocus.
 */
fun Activity.showKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(currentFocus, 0)
}

/** The image file at this path or file Uri, Base64-encoded. */
fun String.getBase64StringFromImagePath(activity: Activity): String =
    Base64.encodeToString(File(Uri.parse(this).path ?: this).readBytes(), Base64.NO_WRAP)
