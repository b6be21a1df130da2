/*
 * Outlines text by drawing it twice on each frame: first as a stroke in a fixed border colour,
 * then filled in the view's own colour on top.
 */
package com.pelmebex.sanguo.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose letters are outlined in a dark colour, so that they read on any background.
 */
public class BorderText extends TextView {

    private static final int BORDER_COLOR = 0xff452512;

    public BorderText(Context context) {
        super(context);
    }

    public BorderText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // Saved because the stroke pass sets the text colour; the stroke, centred on each glyph's
        // outline, leaves about 1.5 pixels of border showing round the fill drawn over it.
        int color = getCurrentTextColor();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        setTextColor(BORDER_COLOR);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        setTextColor(color);
        super.onDraw(canvas);
    }
}
