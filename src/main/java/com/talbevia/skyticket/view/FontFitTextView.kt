/*
 * A TextView that, after each layout, lowers its text size one pixel at a time until the text fits
 * the width inside the padding, stopping at a minimum size. The minimum comes from the
 * minimumFontSize attribute when the view is built from XML. If that attribute is absent, the
 * minimum defaults to the current text size, so the text never shrinks. The context-only
 * constructor uses 5 px.
 */
package com.talbevia.skyticket.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.talbevia.skyticket.R

class FontFitTextView : TextView {
    private val minTextSize: Float

    constructor(context: Context?) : super(context, null) {
        minTextSize = DEF_MIN_TEXT_SIZE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontFitTextView)
        // If the attribute is missing, the minimum equals the current size, so the loop below
        // stops on its first pass.
        minTextSize = typedArray.getDimension(R.styleable.FontFitTextView_minimumFontSize, textSize)
        typedArray.recycle()
    }

    private fun resize() {
        // Measured with this view's own paint (typeface, style) against the width inside the padding.
        val paint = Paint(getPaint())
        val width = width - paddingLeft - paddingRight
        var targetTextSize = textSize
        val text = text.toString()
        paint.textSize = targetTextSize
        var textLength = paint.measureText(text)
        // Shrinks 1 px per step. 20 px text that is still too wide at 18 px but fits at 17 px ends
        // at 17 px.
        while (width < textLength) {
            // The loop stops at the minimum even if the text still overflows.
            if (minTextSize >= targetTextSize) {
                targetTextSize = minTextSize
                break
            }
            targetTextSize += -1.0f
            paint.textSize = targetTextSize
            textLength = paint.measureText(text)
        }
        // The size is set in pixels because it was measured in pixels, which avoids a second
        // scaling by density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The view width is only known after layout, so the fit is recomputed on every layout
        // pass.
        resize()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    companion object {
        /**
         * 文字数制限で縮小するフォントサイズの最小値.
         */
        private const val DEF_MIN_TEXT_SIZE = 5f
    }
}
