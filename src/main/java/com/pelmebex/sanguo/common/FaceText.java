package com.pelmebex.sanguo.common;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for rich messages: setFaceText renders the &lt;font&gt; and &lt;br/&gt; markup
 * of the text.
 */
public class FaceText extends TextView {

    public FaceText(Context context) {
        super(context);
    }

    public FaceText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFaceText(String text) {
        // Other tags Html.fromHtml knows are rendered as well; as in HTML, plain line breaks
        // collapse to spaces, so breaks need &lt;br/&gt;.
        setText(Html.fromHtml(text));
    }
}
