/*
 * Shows a figure that changes: setFlicker replaces the text and, only when the new text differs,
 * fades the view from 20% to full opacity.
 */
package com.pelmebex.sanguo.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

/**
 * A TextView for a figure that changes: a new value flickers once as it is shown.
 */
public class FlickerText extends TextView {

    public FlickerText(Context context) {
        super(context);
    }

    public FlickerText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlickerText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFlicker(String text) {
        // Compared before setText, which would otherwise make the two always equal; a null text
        // throws here.
        boolean changed = !text.contentEquals(getText());
        setText(text);
        if (changed) {
            AlphaAnimation flicker = new AlphaAnimation(0.2f, 1f);
            flicker.setDuration(300);
            // Three 300 ms fades in all.
            flicker.setRepeatCount(2);
            startAnimation(flicker);
        }
    }
}
