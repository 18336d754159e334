package com.lorveza.linduu.other.custom.extensions

import android.content.Context
import android.content.DialogInterface

// The top-level forms of showAlertDialog and showErrorMessage (the same as on branch auth; the lead keeps one copy).
@JvmName("showAlertDialogIn")
fun showAlertDialog(context: Context, message: String, isCancelAllowed: Boolean = true, onClick: ((DialogInterface, Int) -> Unit)? = null) =
    context.showAlertDialog(message, isCancelAllowed, onClick)

@JvmName("showErrorMessageIn")
fun showErrorMessage(context: Context, throwable: Throwable) = context.showErrorMessage(throwable)
