package com.pelmebex.sanguo.model.brilliantHouse;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The player's brilliant house science levels.
 */
public class BrilliantHouseScienceModelData extends ModelDataSimple {

    public static final String SCIENCE_LIST = "scl";

    /** Index i holds the level of brilliant science id i + 1. */
    @SerializedName(SCIENCE_LIST)
    private int[] scienceList;

    public int[] getScienceList() {
        return scienceList;
    }
}
