package com.pelmebex.sanguo.model.legion;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The player's legion, under ModelDataRoot key "le".
 */
public class LegionModelData extends ModelDataSimple {

    public static final String JOIN_LEGION_INFO = "jli";

    /** The legion the player has joined; null while he has joined none. */
    @SerializedName(JOIN_LEGION_INFO)
    private LegionPlayerInfo joinLegionInfo;

    /**
     * Null means the player is in no legion. Callers must check for null before using it.
     */
    public LegionPlayerInfo getJoinLegionInfo() {
        return joinLegionInfo;
    }
}
