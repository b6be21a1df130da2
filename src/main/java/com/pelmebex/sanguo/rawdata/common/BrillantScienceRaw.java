package com.pelmebex.sanguo.rawdata.common;

/**
 * Static data of a brilliant house science, read from PathDefine.BRILLANT_SCIENCE_DATA_FILE_PATH.
 */
public class BrillantScienceRaw {
    /** Effect rate by science level, scaled by 10000. */
    private int[] level_match_effect_rate_array;

    /**
     * Divide by 10000 for the rate: 2500 gives 0.25, that is 25%.
     */
    public int[] getlevel_match_effect_rate_array() {
        return level_match_effect_rate_array;
    }
}
