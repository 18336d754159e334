/*
 * Shows a full-screen modal dialog with an image, a title, a description, one button and a close
 * icon, built through the nested Builder. show() passes the builder values to the private
 * constructor, whose init block inflates the layout, binds the image and texts and wires the
 * clicks. The button runs the click callback and then dismisses the dialog; the close icon
 * dismisses it and then runs the optional close callback.
 */
package com.lorveza.linduu.other.custom.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorveza.linduu.R

class CustomPlaceholderAlertDialog private constructor(
    context: Context,
    title: String,
    @DrawableRes iconRes: Int,
    description: String,
    buttonText: String,
    onClickListener: () -> Unit,
    onCloseListener: (() -> Unit)?
) : Dialog(context) {

    init {
        context.apply {
            // Inside apply these calls resolve to the dialog itself, and the feature request has
            // to come before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.custom_placeholder_alert_dialog)

            findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(iconRes)

            findViewById<AppCompatTextView>(R.id.tvTitle).text = title
            findViewById<AppCompatTextView>(R.id.tvDesc).text = description

            findViewById<AppCompatButton>(R.id.btnOk).text = buttonText

            findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener {
                onClickListener()
                this@CustomPlaceholderAlertDialog.dismiss()
            }

            findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
                this@CustomPlaceholderAlertDialog.dismiss()
                onCloseListener?.invoke()
            }

            // Because the dialog cannot be cancelled, only the button or the close icon end it.
            // Unlike CustomAlertDialog, the window fills the screen in both directions.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.custom_dialog_dim_color)))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        }
    }

    /**
     * Exceptions from the platform dismiss are printed rather than thrown.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * title, description and buttonText are lateinit and must be set before show(); iconRes stays
     * -1 when iconRes() is not called.
     */
    class Builder(private val context: Context) {

        private lateinit var title: String
        @DrawableRes private var iconRes = -1
        private lateinit var description: String
        private lateinit var buttonText: String
        private var onClickListener: () -> Unit = {}
        private var onCloseListener: (() -> Unit)? = null

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun iconRes(@DrawableRes iconRes: Int): Builder {
            this.iconRes = iconRes
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun buttonText(buttonText: String): Builder {
            this.buttonText = buttonText
            return this
        }

        fun onClickListener(onClickListener: () -> Unit): Builder {
            this.onClickListener = onClickListener
            return this
        }

        fun onCloseListener(onCloseListener: () -> Unit): Builder {
            this.onCloseListener = onCloseListener
            return this
        }

        /**
         * Creates the dialog, shows it immediately and returns it.
         */
        fun show(): CustomPlaceholderAlertDialog {
            val customDialog =
                CustomPlaceholderAlertDialog(
                    context,
                    title,
                    iconRes,
                    description,
                    buttonText,
                    onClickListener,
                    onCloseListener
                )
            customDialog.show()
            return customDialog
        }
    }
}
