package com.pelmebex.sanguo.view.sevenStarHuntingLife;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of sevenstar_huntinglife. The seven-star life hunting screen lies outside this code: a plain page.
 */
public class SevenStarHuntingLifeView extends FrameLayout {

    /**
     * Layout inflation calls this two-argument constructor. Without it, the view cannot be the
     * root of an XML layout.
     */
    public SevenStarHuntingLifeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
