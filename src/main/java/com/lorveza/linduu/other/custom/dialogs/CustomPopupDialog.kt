/*
 * Shows a full-screen dialog whose action list slides up from below the screen and slides back
 * down before closing. The constructor inflates the layout, starts the slide-in, fills a
 * FastAdapter list from the item models and wires three exits: picking an action, tapping the
 * cancel card, or releasing a touch outside the actions card. Each exit runs the same downward
 * slide and dismisses from its subscribe callback; cancel and outside-touch also call the close
 * callback, while picking reports the position instead. Builder gathers both callbacks, defaulting
 * to no-ops, then builds and shows the dialog.
 */
package com.lorveza.linduu.other.custom.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.other.Log
import com.lorveza.linduu.other.custom.extensions.transitionY
import com.lorveza.linduu.other.items.ActionItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter

/**
 * Shared by the slide-in and every slide-out, so all of them take the same time.
 */
const val DURATION_SHOW_DIALOG = 500L

class CustomPopupDialog(
    context: Context,
    items: List<ActionItemDataModel>,
    onClickListener: (Int) -> Unit,
    private val onCloseListener: () -> Unit
) : Dialog(context) {
    /**
     * The panel rests at offset 0 and travels this many pixels down, which puts it fully below the
     * screen.
     */
    private val height = context.resources.displayMetrics.heightPixels

    private val actionsAdapter = FastItemAdapter<ActionItem>()

    /**
     * Guards only the action-pick path, so taps during the slide-out report no second position and
     * start no second animation.
     */
    private var isActionPicked = false

    init {
        // Android requires window features to be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_popup_dialog_layout)

        findViewById<ConstraintLayout>(R.id.clDialog)
            .transitionY(startY = height.toFloat(), endY = 0F, duration = DURATION_SHOW_DIALOG)
            .subscribe()

        findViewById<RecyclerView>(R.id.recyclerActions).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerActions).adapter = actionsAdapter

        actionsAdapter.add(items.map { ActionItem(it) })
        // Positions match indexes into items, since each model maps to one ActionItem in order;
        // returning true marks the click as handled.
        actionsAdapter.onClickListener = { _, _, _, position ->
            if (!isActionPicked) {
                isActionPicked = true
                onClickListener(position)
                findViewById<ConstraintLayout>(R.id.clDialog)
                    .transitionY(startY = 0F, endY = height.toFloat(), duration = DURATION_SHOW_DIALOG)
                    .subscribe {
                        dismiss()
                    }
            }
            true
        }
        // The dim look comes from this full-window colour rather than the system dim, which is
        // cleared below so the two do not stack.
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.custom_popup_dialog_dim_color)))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        findViewById<CardView>(R.id.cvCancel).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.clDialog)
                .transitionY(startY = 0F, endY = height.toFloat(), duration = DURATION_SHOW_DIALOG)
                .subscribe {
                    onCloseListener()
                    dismiss()
                }
        }

        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Exceptions from the base dismiss are printed instead of thrown to the slide-out callbacks.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (exceptions: Exception) {
            exceptions.printStackTrace()
        }
    }

    /**
     * getDrawingRect gives local coordinates, so it is shifted by the screen location to compare
     * with raw touch points; a 200x300 card at (100,400) covers (100,400)-(300,700), so a touch at
     * (150,500) is inside.
     */
    private fun isViewInBounds(view: View, x: Int, y: Int): Boolean {
        val outRect = Rect()
        val location = IntArray(2)
        view.getDrawingRect(outRect)
        view.getLocationOnScreen(location)
        outRect.offset(location[0], location[1])
        return outRect.contains(x, y)
    }

    // A touch released outside the actions card slides the dialog out and closes it.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        // Only the release is acted on, so a drag that ends inside the card does not close it.
        if (event.action == MotionEvent.ACTION_UP) {
            if (isViewInBounds(findViewById<CardView>(R.id.cvActions), x, y)) {
                Log.debug("touch view")
            } else {
                Log.debug("dont touch view")
                findViewById<ConstraintLayout>(R.id.clDialog)
                    .transitionY(startY = 0F, endY = height.toFloat(), duration = DURATION_SHOW_DIALOG)
                    .subscribe {
                        onCloseListener()
                        dismiss()
                    }
            }
        }
        // Every touch is reported as unhandled.
        return false
    }

    class Builder(private val context: Context, private val items: List<ActionItemDataModel>) {
        private var onClickListener: (Int) -> Unit = {}
        private var onCloseListener: () -> Unit = {}

        fun onClickListener(onClickListener: (Int) -> Unit): Builder {
            this.onClickListener = onClickListener
            return this
        }

        /**
         * Despite the parameter name, this sets the close callback.
         */
        fun onCloseListener(onClickListener: () -> Unit): Builder {
            this.onCloseListener = onClickListener
            return this
        }

        /**
         * Each call builds and shows a new dialog.
         */
        fun show(): CustomPopupDialog {
            val customPopupDialog = CustomPopupDialog(
                context = context,
                items = items,
                onClickListener = onClickListener,
                onCloseListener = onCloseListener
            )
            customPopupDialog.show()
            return customPopupDialog
        }
    }
}
