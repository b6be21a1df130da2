package com.pelmebex.sanguo.rawdata.common;

/**
 * Static data of an equipment, read from PathDefine.EQUIPMENT_FILE_PATH.
 */
public class EquipmentRaw {
    private String name;
    /** Slot type: 0..4 attack and defense, 5 troops, 6..8 war defense. */
    private int type;
    /** Quality, 0 white up to 5. */
    private int color;
    /** Main attribute at level 1. */
    private int mainAttribute;
    /** Main attribute added per level. */
    private int mainAttributeGrowth;
    /** Share of the refine attributes a mounted gem adds per gem level, in tens of percent: 0.5 is 5%. */
    private float gemRefine;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getColor() {
        return color;
    }

    public int getMainAttribute() {
        return mainAttribute;
    }

    /**
     * At level L the main attribute is mainAttribute + mainAttributeGrowth * (L - 1): values of
     * 100 and 10 give 120 at level 3.
     */
    public int getMainAttributeGrowth() {
        return mainAttributeGrowth;
    }

    public float getGemRefine() {
        return gemRefine;
    }

    /** The ARGB colour of the quality. */
    public int getEquipmentColor() {
        // The array is built anew on each call and indexed by color, so any color outside 0 to 5
        // throws ArrayIndexOutOfBoundsException.
        int[] colorArr = { 0xffffffff, 0xff82bcdf, 0xff00ff00, 0xffffff00, 0xfffd4d30, 0xffff00ff };
        return colorArr[color];
    }
}
