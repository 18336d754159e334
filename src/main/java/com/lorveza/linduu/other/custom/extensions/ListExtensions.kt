package com.lorveza.linduu.other.custom.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import io.reactivex.Completable

/** A one-button message dialog; onClick runs on its button. */
fun Context.showAlertDialog(message: String, isCancelable: Boolean = true, onClick: ((DialogInterface, Int) -> Unit)? = null) {
    AlertDialog.Builder(this).setMessage(message).setCancelable(isCancelable)
        .setPositiveButton(android.R.string.ok, onClick).show()
}

@JvmName("showAlertDialogOf")
fun showAlertDialog(context: Context, message: String, isCancelAllowed: Boolean = true, onClick: ((DialogInterface, Int) -> Unit)? = null) =
    context.showAlertDialog(message, isCancelAllowed, onClick)

fun Context.showErrorMessage(throwable: Throwable) =
    showAlertDialog(throwable.message.takeUnless { it.isNullOrEmpty() } ?: getString(android.R.string.unknownName))

@JvmName("showErrorMessageOf")
fun showErrorMessage(context: Context, throwable: Throwable) = context.showErrorMessage(throwable)

/** The options of a navigation to a profile found by shaking the device: it fades in. */
fun getNavOptions(fragment: Fragment? = null): NavOptions =
    NavOptions.Builder().setEnterAnim(android.R.anim.fade_in).setPopExitAnim(android.R.anim.fade_out).build()

/** Slides the view from startY to endY; completes when the animation ends. */
fun View.transitionY(startY: Float, endY: Float, duration: Long): Completable = Completable.create { emitter ->
    translationY = startY
    animate().translationY(endY).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = emitter.onComplete()
    }).start()
}
