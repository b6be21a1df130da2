package com.pelmebex.sanguo.rawdata.common;

import com.pelmebex.sanguo.view.cruise.CruiseUtils;

/**
 * Static data of a show girl, read from PathDefine.SHOWGIRL_FILE_PATH. She gives attribute
 * attrType, attrValue for each of her levels.
 */
public class ShowGirlRaw {
    /**
     * Indexed directly by quality 0 to 5, so any other quality throws
     * ArrayIndexOutOfBoundsException. The values match BadgeRaw's table.
     */
    private static final int[] COLORS = { 0xffffffff, 0xff82bcdf, 0xff00ff00, 0xffffff00, 0xfffd4d30, 0xfffc23ef };

    private String name;
    private int attrType;
    private float attrValue;
    private int headId;
    /** Quality, 0 white up to 5. */
    private int quality;

    public String getName() {
        return name;
    }

    public int getAttrType() {
        return attrType;
    }

    public float getAttrValue() {
        return attrValue;
    }

    public int getHeadId() {
        return headId;
    }

    /** The ARGB colour of her quality. */
    public int getShowgirlColor() {
        return COLORS[quality];
    }

    /** The name in an HTML font tag of her quality's colour. */
    public String getColorName() {
        // The mask drops alpha so the tag gets six hex digits: quality 4 gives #fd4d30.
        return String.format("<font color=\"#%1$06x\">%2$s</font>", COLORS[quality] & 0xffffff, name);
    }

    public int getQuality() {
        return quality;
    }
}
