/*
 * Shows a modal dialog with a title, a description, either one OK button or a Yes/No pair, and an
 * optional close icon. Callers set values on the nested Builder and call show(), which passes them
 * to the private constructor. The init block inflates the layout, chooses which buttons are
 * visible, binds the texts and wires the clicks. The dialog cannot be cancelled, so only its
 * buttons close it.
 */
package com.lorveza.linduu.other.custom.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorveza.linduu.R
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible

class CustomAlertDialog private constructor(
    context: Context,
    title: String,
    description: String,
    buttonOkText: String,
    buttonYesText: String,
    buttonNoText: String,
    isCloseBtnVisible: Boolean,
    onClickListener: () -> Unit,
    onCloseListener: (() -> Unit)?
) : Dialog(context) {

    init {
        // Context has none of these window or view methods, so inside apply they resolve to this
        // dialog; context itself is used only for the colour lookup.
        context.apply {
            // This must run before setContentView, because window features cannot be requested
            // once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.custom_alert_dialog)

            // A non-empty OK text shows a single OK button, otherwise the Yes/No pair is shown
            if (buttonOkText.isNotEmpty()) {
                // For example, buttonText("OK", "", "") shows only OK, and buttonText("", "Yes",
                // "No") hides OK and shows Yes and No.
                findViewById<AppCompatButton>(R.id.btnOk).visible()
                findViewById<AppCompatButton>(R.id.btnNo).gone()
                findViewById<AppCompatButton>(R.id.btnYes).gone()
            } else {
                findViewById<AppCompatButton>(R.id.btnOk).gone()
                findViewById<AppCompatButton>(R.id.btnNo).visible()
                findViewById<AppCompatButton>(R.id.btnYes).visible()
            }

            if (isCloseBtnVisible) {
                findViewById<AppCompatImageView>(R.id.ivClose).visible()
            } else {
                findViewById<AppCompatImageView>(R.id.ivClose).gone()
            }

            findViewById<AppCompatTextView>(R.id.tvTitle).text = title
            findViewById<AppCompatTextView>(R.id.tvDesc).text = description

            findViewById<AppCompatButton>(R.id.btnOk).text = buttonOkText
            findViewById<AppCompatButton>(R.id.btnYes).text = buttonYesText
            findViewById<AppCompatButton>(R.id.btnNo).text = buttonNoText

            // OK and Yes run the click callback while the dialog is still showing and then dismiss
            // it; the builder's default callback is an empty lambda.
            findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener {
                onClickListener()
                this@CustomAlertDialog.dismiss()
            }

            findViewById<AppCompatButton>(R.id.btnYes).setOnClickListener {
                onClickListener()
                this@CustomAlertDialog.dismiss()
            }

            // No and the close icon dismiss the dialog first and then run onCloseListener, which
            // is skipped when it is null because the builder never set it.
            findViewById<AppCompatButton>(R.id.btnNo).setOnClickListener {
                this@CustomAlertDialog.dismiss()
                onCloseListener?.invoke()
            }

            findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
                this@CustomAlertDialog.dismiss()
                onCloseListener?.invoke()
            }

            // Back presses and outside taps are ignored. The window spans the full width, is as
            // tall as its content, is centred, and uses the dim colour as its background.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.custom_dialog_dim_color)))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window?.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Any exception from the platform dismiss is printed and swallowed instead of propagating out
     * of the click handlers.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * title, description and the three button texts are lateinit, so title(), description() and
     * buttonText() must be called before show(); otherwise reading them throws.
     */
    class Builder(private val context: Context) {

        private lateinit var title: String
        private lateinit var description: String
        private var isCloseBtnVisible = true
        private lateinit var buttonOkText: String
        private lateinit var buttonYesText: String
        private lateinit var buttonNoText: String
        private var onClickListener: () -> Unit = {}
        private var onCloseListener: (() -> Unit)? = null

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun hasCloseBtn(isCloseBtnVisible: Boolean): Builder {
            this.isCloseBtnVisible = isCloseBtnVisible
            return this
        }

        fun buttonText(buttonOkText: String, buttonYesText: String, buttonNoText: String): Builder {
            this.buttonOkText = buttonOkText
            this.buttonYesText = buttonYesText
            this.buttonNoText = buttonNoText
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
         * Builds the dialog from the current fields, shows it at once and returns it so the caller
         * can dismiss it later.
         */
        fun show(): CustomAlertDialog {
            val customDialog =
                CustomAlertDialog(
                    context,
                    title,
                    description,
                    buttonOkText,
                    buttonYesText,
                    buttonNoText,
                    isCloseBtnVisible,
                    onClickListener,
                    onCloseListener
                )
            customDialog.show()
            return customDialog
        }
    }
}
