package com.pelmebex.sanguo.model.badge;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * One badge the player owns.
 */
public class Badge extends ModelDataSimple {

    public static final String RAW_ID = "rid";
    public static final String LEVEL = "lv";
    public static final String WEARING_HERO_ID = "whi";

    @SerializedName(RAW_ID)
    private int rawId;

    @SerializedName(LEVEL)
    private int level;

    /** Raw id of the general wearing it, -1 when nobody does. */
    @SerializedName(WEARING_HERO_ID)
    private int wearingHeroId = -1;

    public int getRawId() {
        return rawId;
    }

    public int getLevel() {
        return level;
    }

    public int getWearingHeroId() {
        return wearingHeroId;
    }
}
