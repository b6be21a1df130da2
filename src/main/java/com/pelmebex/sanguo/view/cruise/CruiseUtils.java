package com.pelmebex.sanguo.view.cruise;

/**
 * Text helpers of the reward lists.
 */
public class CruiseUtils {

    private static final int[] COLORS = { 0xffffff, 0x82bcdf, 0x00ff00, 0xffff00, 0xfd4d30, 0xff00ff };

    /** The name in an HTML font tag of the quality's colour (0 white up to 5). */
    public static String getColorName(int color, String name) {
        // color must be 0 to 5, and %06x keeps leading zeros, e.g. 2 and "A" gives <font
        // color="#00ff00">A</font>.
        return String.format("<font color=\"#%1$06x\">%2$s</font>", COLORS[color], name);
    }
}
