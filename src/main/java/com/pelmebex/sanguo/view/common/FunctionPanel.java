package com.pelmebex.sanguo.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelmebex.sanguo.R;

/**
 * A framed panel around one view, with a help and a close button whose taps the caller sets.
 */
public class FunctionPanel extends LinearLayout {

    private final FrameLayout content;

    /** The type is the caller's frame style; this panel draws every type alike. */
    public FunctionPanel(Context context, int type) {
        super(context);
        setOrientation(VERTICAL);
        // Inflated into this panel, so the content frame and both buttons are its children.
        LayoutInflater.from(context).inflate(R.layout.function_panel, this, true);
        content = (FrameLayout) findViewById(R.id.function_panel_content);
    }

    public void addContentView(View view) {
        // One content view at a time: adding another replaces the previous one.
        content.removeAllViews();
        content.addView(view);
    }

    public void setHelpGone() {
        // Only hides the help button; its listener stays set.
        findViewById(R.id.function_panel_help).setVisibility(View.GONE);
    }

    public void setCloseBtnOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.function_panel_close).setOnClickListener(listener);
    }

    public void setHelpBtnOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.function_panel_help).setOnClickListener(listener);
    }
}
