package com.pelmebex.sanguo.model.general;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The player's formations: for each formation id, the general raw ids on its slots.
 */
public class FormationModelData extends ModelDataSimple {

    /**
     * Public so other code can name the same JSON keys.
     */
    public static final String DEFAULT_FORMATION_ID = "dfi";
    public static final String FORMATION_LIST = "fl";

    /** -1 while no formation is set. */
    @SerializedName(DEFAULT_FORMATION_ID)
    private int defaultFormationId = -1;

    /** Indexed by formation id; a slot of 0 or less is empty. */
    @SerializedName(FORMATION_LIST)
    private int[][] formationList;

    /**
     * Stays -1 when the reply lacks "dfi", since the field's initial value is kept.
     */
    public int getDefaultFormationId() {
        return defaultFormationId;
    }

    /**
     * Null when "fl" is absent, so check for null before indexing it with a formation id.
     */
    public int[][] getFormationList() {
        return formationList;
    }
}
