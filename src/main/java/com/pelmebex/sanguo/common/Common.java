package com.pelmebex.sanguo.common;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.CompoundButton;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.config.ClientConfig;

import java.util.Locale;

/**
 * Helpers shared by the views.
 */
public class Common {

    /** The screen class: 1 for a 480x320 class screen, whose views size text in pixels. */
    public static int getTypes() {
        return ClientConfig.getPixelsType();
    }

    /** Moves a radio or check box's mark to its left drawable, sized for a large screen. */
    public static void setCompoundDrawables(CompoundButton button) {
        Drawable mark = button.getButtonDrawable();
        if (mark == null) {
            return;
        }
        int size = ClientConfig.dip2px(24);
        mark.setBounds(0, 0, size, size);
        button.setButtonDrawable(null);
        button.setCompoundDrawables(mark, null, null, null);
    }

    /** The device's model name. */
    public static String getCellphoneModel() {
        return Build.MODEL;
    }

    /** The screen's width and height in pixels. */
    public static int[] getPixels() {
        DisplayMetrics m = GameMain.getInstance().getActivity().getResources().getDisplayMetrics();
        return new int[] { m.widthPixels, m.heightPixels };
    }

    /** A span of ms as "hh:mm:ss" (the hours of a day). */
    public static String ReciprocalTime(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
    }
}
