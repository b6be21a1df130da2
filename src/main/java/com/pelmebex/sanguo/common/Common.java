package com.pelmebex.sanguo.common;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import com.pelmebex.sanguo.config.ClientConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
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

    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** @param seconds a server time, in seconds */
    public static Date getDate(long seconds) {
        return new Date(seconds * 1000);
    }

    /** A server time (seconds) in the pattern's form. */
    public static String CTime(long seconds, String pattern) {
        return getSimpleDateFormat(pattern).format(getDate(seconds));
    }
}
