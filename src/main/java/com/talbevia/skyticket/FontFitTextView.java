/*
 * TextView that, after each layout, shrinks its text in 1 px steps until it fits the width inside
 * the padding, stopping at a minimum size read from a styleable attribute.
 */
package com.talbevia.skyticket;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import util.Styleable;

public class FontFitTextView extends TextView {
    private final float minTextSize;

    public FontFitTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.FONT_FIT_TEXT_VIEW);
        // 初期値に現在のtextSizeの値を指定
        minTextSize = a.getDimension(0, this.getTextSize());
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The reduced size becomes the start of the next pass, so text does not grow back after
        // the width increases.
        fitTextToWidth();
    }

    /**
     * テキストがTextViewの幅に収まるまでtextSizeを1pxずつ縮小する。
     * 最大textSizeは現在のtextSize、最小textSizeはxml属性の指定値とする。
     */
    private void fitTextToWidth() {
        // Measured with this view's own paint (typeface, style) against the width inside the padding.
        Paint paint = new Paint(this.getPaint());
        int frameWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        float textSize = this.getTextSize();

        do {
            paint.setTextSize(textSize);
            if (frameWidth < paint.measureText(this.getText().toString())) {
                // Example: size 20 with minimum 15, where the text fits at 17, tries 20, 19, 18
                // and stops at 17; if even 15 is too wide, it stops at 15.
                if (minTextSize >= textSize) {
                    textSize = minTextSize;
                    break;
                }
                textSize--;
            } else {
                break;
            }
        } while (true);

        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
