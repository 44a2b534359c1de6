/*
 * A ViewPager that ignores all touch input, so pages change only when code selects them.
 */
package com.talbevia.skyticket.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipeViewPager :
    ViewPager {
    constructor(context: Context?) : super(context!!)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
    ) : super(context!!, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean = false

    /**
     * Not intercepting lets child views still receive their touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = false
}
