// Stand-in for the com.bravodex.mvvm framework (not served): the progress dialog screens show while they wait.
package com.bravodex.mvvm.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.ProgressBar

object Loader {
    fun show(context: Context): Dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        setCancelable(false)
        show()
    }
}
