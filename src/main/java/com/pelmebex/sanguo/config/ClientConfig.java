package com.pelmebex.sanguo.config;

import android.util.DisplayMetrics;

import com.pelmebex.sanguo.GameMain;

/**
 * The device's screen, as the views size themselves by it. Sizes are read in landscape: the long
 * side is the width.
 */
public class ClientConfig {

    private static DisplayMetrics metrics() {
        return GameMain.getInstance().getActivity().getResources().getDisplayMetrics();
    }

    private static int longSide() {
        DisplayMetrics m = metrics();
        return Math.max(m.widthPixels, m.heightPixels);
    }

    private static int shortSide() {
        DisplayMetrics m = metrics();
        return Math.min(m.widthPixels, m.heightPixels);
    }

    /** 1 for a 480x320 class screen, 0 for the larger ones (the 800x480 assets). */
    public static int getPixelsType() {
        // Goes by the long side only: 480x320 gives 1, 800x480 gives 0.
        return longSide() <= 480 ? 1 : 0;
    }

    public static boolean isOver800x480() {
        // Compares pixel counts, not sides: 854x480 (409,920) is over 800x480 (384,000), while
        // 800x480 itself is not.
        return (long) longSide() * shortSide() > 800L * 480;
    }

    public static boolean isOver960X640() {
        return (long) longSide() * shortSide() > 960L * 640;
    }

    public static boolean isOver1920X1080() {
        return (long) longSide() * shortSide() > 1920L * 1080;
    }

    /** An 800x480 screen less its on-screen navigation bar. */
    public static boolean _800X480WithVirtualBoard() {
        // For example 752x480: the 480 short side is kept, but the long side falls below 800.
        return shortSide() == 480 && longSide() < 800;
    }

    /** Screens denser than mdpi size their text in sp. */
    public static boolean isHighDefinitionMode() {
        return metrics().density > 1f;
    }

    public static int dip2px(float dip) {
        // Rounds to nearest: 10 dip at density 1.5 gives 15 px.
        return (int) (dip * metrics().density + 0.5f);
    }

    public static int px2sp(float px) {
        // Rounds to nearest: 30 px at scaledDensity 2 gives 15 sp.
        return (int) (px / metrics().scaledDensity + 0.5f);
    }

    /** A text size given for a 480 pixel high screen, scaled to this one. */
    public static int getTextSize(int size) {
        // Scales by the short side: size 20 on a 720 pixel high screen gives 30.
        return Math.round(size * shortSide() / 480f);
    }
}
