package com.pelmebex.sanguo.model.general;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The player's fates (命格).
 */
public class MingGeModelData extends ModelDataSimple {

    public static final String FATE_LEVEL_ARRAY = "fla";

    /** Indexed by fate id; element 0 of each row is the fate's level. */
    @SerializedName(FATE_LEVEL_ARRAY)
    private int[][] fateLevelArray;

    /**
     * Null when "fla" is absent. A fate's level is row[fateId][0].
     */
    public int[][] getFateLevelArray() {
        return fateLevelArray;
    }
}
