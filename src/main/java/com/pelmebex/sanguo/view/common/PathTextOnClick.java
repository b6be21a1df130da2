/*
 * Rebuilds a TextView's text so its URL links become game taps. Each link is replaced by a
 * ClickableSpan over the same range, and that span hands the link's URL to the listener at the
 * same index.
 */
package com.pelmebex.sanguo.view.common;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Turns the links of a TextView's text into taps handled by the game: the i-th link calls the i-th
 * listener and is drawn in the i-th colour, unlined.
 */
public class PathTextOnClick {

    public void setClickableSpanAndColor(Context context, TextView textView,
            final IComfirmClickListener[] listeners, final int[] colors) {
        SpannableString text = new SpannableString(textView.getText());
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        // Links past the listener count keep their URLSpan untouched.
        for (int i = 0; i < links.length && i < listeners.length; i++) {
            final URLSpan link = links[i];
            final IComfirmClickListener listener = listeners[i];
            // Indexes past the end of the colour array reuse its last colour, so with a single
            // colour every link gets it.
            final int color = colors[Math.min(i, colors.length - 1)];
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            text.removeSpan(link);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(link.getURL());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The edits were made on a new SpannableString, so they show only once it is set back on
        // the view.
        textView.setText(text);
    }
}
