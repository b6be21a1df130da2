package com.pelmebex.sanguo.view.cruise;

/**
 * Text helpers of the cruise screens.
 */
public class CruiseUtils {

    /** Font colours of the item qualities, white (0) up to 5. */
    private static final int[] COLORS = { 0xffffff, 0x82bcdf, 0x00ff00, 0xffff00, 0xfd4d30, 0xfc23ef };

    /** The name in its quality's colour, as HTML. */
    public static String getColorName(int color, String name) {
        return String.format("<font color=\"#%06x\">%s</font>", COLORS[color], name);
    }
}
