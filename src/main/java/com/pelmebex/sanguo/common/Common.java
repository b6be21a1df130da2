package com.pelmebex.sanguo.common;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import com.pelmebex.sanguo.config.ClientConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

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

    /** @param time server seconds */
    public static Date getDate(long time) {
        return new Date(time * 1000);
    }

    /** The game's calendar: each day of the device's zone is one season, four make a year. */
    private static long getGameDay(long time) {
        return (time * 1000 + TimeZone.getDefault().getOffset(time * 1000)) / (24 * 3600 * 1000L);
    }

    /** @param time server seconds */
    public static int getGameYear(long time) {
        return (int) (getGameDay(time) / 4);
    }

    /** @param time server seconds; 0 to 3 */
    public static int getGameSeason(long time) {
        return (int) (getGameDay(time) % 4);
    }
}
