package com.lorveza.linduu.other.custom.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import io.reactivex.Completable
import java.io.File

/** A one-button message dialog; onClick runs on its button. */
fun Context.showAlertDialog(message: String, isCancelable: Boolean = true, onClick: ((DialogInterface, Int) -> Unit)? = null) {
    AlertDialog.Builder(this).setMessage(message).setCancelable(isCancelable)
        .setPositiveButton(android.R.string.ok) { dialog, which -> onClick?.invoke(dialog, which) }.show()
}

fun Context.showErrorMessage(throwable: Throwable) =
    showAlertDialog(throwable.message.takeUnless { it.isNullOrEmpty() } ?: getString(android.R.string.unknownName))

@JvmName("showErrorMessageIn")
fun showErrorMessage(context: Context, throwable: Throwable) = context.showErrorMessage(throwable)

/** The options of a navigation to a profile found by shaking the device: it fades in. */
fun getNavOptions(fragment: Fragment? = null): NavOptions =
    NavOptions.Builder().setEnterAnim(android.R.anim.fade_in).setPopExitAnim(android.R.anim.fade_out).build()

fun Activity.showKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(currentFocus, 0)
}

fun Activity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

/** Slides the view from startY to endY; completes when the animation ends. */
fun View.transitionY(startY: Float, endY: Float, duration: Long): Completable = Completable.create { emitter ->
    translationY = startY
    animate().translationY(endY).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = emitter.onComplete()
    }).start()
}

/** The image file at this path or file Uri, Base64-encoded. */
fun String.getBase64StringFromImagePath(activity: Activity): String =
    Base64.encodeToString(File(Uri.parse(this).path ?: this).readBytes(), Base64.NO_WRAP)
