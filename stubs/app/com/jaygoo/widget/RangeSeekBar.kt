// Stand-in for the jaygoo RangeSeekBar (not served): a range slider with a left and a right thumb over 18..99, drawn
// with its values and dragged by touch.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.text.DecimalFormat
import kotlin.math.abs

class RangeSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    class SeekBar(var progress: Float)

    /**
     * The range is fixed at 18..99 and the attributes are not read for it, unlike the library
     * view, whose min and max come from its XML attributes or setRange.
     */
    private val min = 18f
    private val max = 99f
    val leftSeekBar = SeekBar(min)
    val rightSeekBar = SeekBar(max)
    private var format = DecimalFormat("0.0")
    private var dragged: SeekBar? = null
    private val density = resources.displayMetrics.density
    private val radius = 10 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * density; textAlign = Paint.Align.CENTER }

    fun setProgress(leftValue: Int, rightValue: Int) {
        val left = leftValue.toFloat().coerceIn(min, max)
        leftSeekBar.progress = left
        rightSeekBar.progress = rightValue.toFloat().coerceIn(left, max)
        invalidate()
    }

    fun setIndicatorTextDecimalFormat(pattern: String) {
        format = DecimalFormat(pattern)
        invalidate()
    }

    private fun xOf(value: Float) = paddingLeft + radius + (width - paddingLeft - paddingRight - 2 * radius) * (value - min) / (max - min)

    private fun valueAt(x: Float): Float {
        val track = width - paddingLeft - paddingRight - 2 * radius
        return if (track <= 0) min else (min + (x - paddingLeft - radius) / track * (max - min)).coerceIn(min, max)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (paint.textSize + 3 * radius + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = height - paddingBottom - radius
        paint.color = Color.LTGRAY
        canvas.drawRect(xOf(min), y - density, xOf(max), y + density, paint)
        paint.color = Color.DKGRAY
        canvas.drawRect(xOf(leftSeekBar.progress), y - density, xOf(rightSeekBar.progress), y + density, paint)
        for (bar in listOf(leftSeekBar, rightSeekBar)) {
            canvas.drawCircle(xOf(bar.progress), y, radius, paint)
            canvas.drawText(format.format(bar.progress), xOf(bar.progress), y - 1.5f * radius, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val value = valueAt(event.x)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            dragged = if (abs(value - leftSeekBar.progress) <= abs(value - rightSeekBar.progress)) leftSeekBar else rightSeekBar
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        dragged?.let {
            it.progress = if (it === leftSeekBar) value.coerceAtMost(rightSeekBar.progress) else value.coerceAtLeast(leftSeekBar.progress)
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) dragged = null
        invalidate()
        return true
    }
}
