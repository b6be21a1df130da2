package com.pelmebex.sanguo.rawdata.common;

/**
 * Static data of a badge, read from PathDefine.BADGE_FILE_PATH. Attribute i of the badge has type
 * attr_type_list[i] and the value attr_value_list[i] + attr_grow_list[i] * level.
 */
public class BadgeRaw {
    private static final int[] COLORS = { 0xffffffff, 0xff82bcdf, 0xff00ff00, 0xffffff00, 0xfffd4d30, 0xfffc23ef };

    private String name;
    /** Quality, 1 up to 5; indexes COLORS. */
    private int quality;
    private int[] attr_type_list;
    private int[] attr_value_list;
    private int[] attr_grow_list;

    public String getName() {
        return name;
    }

    /** The name in an HTML font tag of the quality's color. */
    public String getColorName() {
        return String.format("<font color=\"#%1$06x\">%2$s</font>", COLORS[quality] & 0xffffff, name);
    }

    public int[] getAttr_type_list() {
        return attr_type_list;
    }

    public int[] getAttr_value_list() {
        return attr_value_list;
    }

    public int[] getAttr_grow_list() {
        return attr_grow_list;
    }

    /** The ARGB colour of the quality. */
    public int getColor() {
        return COLORS[quality];
    }
}
