package com.pelmebex.sanguo.common;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.CompoundButton;

import com.pelmebex.sanguo.GameMain;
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
        // setCompoundDrawables draws with the bounds as set, so they must be set first.
        int size = ClientConfig.dip2px(24);
        mark.setBounds(0, 0, size, size);
        // Cleared so the mark is not drawn a second time as the button drawable.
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
        // Days are dropped: 90061000 ms is 25 h 1 min 1 s, shown as "01:01:01".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
    }

    /** "rrggbb" as a colour. */
    public static int str2Color(String rgb) {
        // Color.parseColor throws IllegalArgumentException for any other form; "aarrggbb" is
        // accepted too.
        return Color.parseColor("#" + rgb);
    }

    /** 0.2 as "20%". */
    public static String getPercent(float rate) {
        // Rounded half up: 0.125 gives "13%".
        return Math.round(rate * 100) + "%";
    }

    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        // A new format on each call, as SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** @param time server seconds */
    public static Date getDate(long time) {
        // Multiplied as a long, so the milliseconds do not overflow an int.
        return new Date(time * 1000);
    }

    /** The game's calendar: each day of the device's zone is one season, four make a year. */
    private static long getGameDay(long time) {
        // The zone offset moves the day change to local midnight; in a zone at UTC, time 432000 is
        // day 5, year 1, season 1.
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

    /** A server time (seconds) in the pattern's form. */
    public static String CTime(long seconds, String pattern) {
        return getSimpleDateFormat(pattern).format(getDate(seconds));
    }
}
