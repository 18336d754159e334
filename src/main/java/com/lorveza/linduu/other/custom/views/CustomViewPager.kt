/*
 * Adds a flag to ViewPager that turns user swiping on and off. While swipeEnabled is false, touch
 * interception and touch handling both return false without reaching the superclass, so drags
 * never page it. When it is true, events pass through unchanged.
 */
package com.lorveza.linduu.other.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    private var swipeEnabled = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return swipeEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return swipeEnabled && super.onTouchEvent(event)
    }

    fun setSwipeEnabled(isSwipeEnabled: Boolean) {
        swipeEnabled = isSwipeEnabled
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
