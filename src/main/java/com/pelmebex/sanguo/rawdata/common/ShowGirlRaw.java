package com.pelmebex.sanguo.rawdata.common;

import com.pelmebex.sanguo.view.cruise.CruiseUtils;

/**
 * Static data of a show girl, read from PathDefine.SHOWGIRL_FILE_PATH. She gives attribute
 * attrType, attrValue for each of her levels.
 */
public class ShowGirlRaw {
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

    public String getColorName() {
        return CruiseUtils.getColorName(quality, name);
    }
}
