package com.pelmebex.sanguo.view.passGateKillGeneral;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of passgate_killgeneral. The pass-gate screen lies outside this code: a plain page.
 */
public class PassGateKillGeneralView extends FrameLayout {

    /**
     * A frame only, and nothing in the layout is bound here.
     */
    public PassGateKillGeneralView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
