/*
 * Shows a counter badge inflated from a layout, driven only through setCounter. A count of zero or
 * less hides the badge group and clears its text. Any other count shows the badge, and counts of
 * 100 or more switch to a fixed max-value string in smaller text.
 */
package com.lorveza.linduu.other.custom.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.lorveza.linduu.R
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible

class BadgeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        initLayout(context, attrs)
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_badge, this)
    }

    fun setCounter(counter: Int) {
        if (counter <= 0) {
            findViewById<Group>(R.id.groupBadge).gone()
            findViewById<AppCompatTextView>(R.id.tvBadge).text = null
        } else {
            findViewById<Group>(R.id.groupBadge).visible()
            val tvBadge = findViewById<AppCompatTextView>(R.id.tvBadge)
            // Example: 7 shows "7" at the 10sp size, while 100 and 150 both show the max-value
            // string at 8sp, so three-digit counts never appear as digits.
            tvBadge.text = if (counter >= 100) {
                tvBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_8sp))
                context.getString(R.string.badge_counter_max_value)
            } else {
                tvBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_10sp))
                counter.toString()
            }
        }
    }
}
