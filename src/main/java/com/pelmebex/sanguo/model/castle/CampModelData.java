package com.pelmebex.sanguo.model.castle;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The castle camp, under ModelDataRoot key "ccmd" (5802 → 15802): the attack box's cool-down.
 */
public class CampModelData extends ModelDataSimple {

    public static final String BOXES_TIME = "bt";
    /**
     * Shares "bl" with PlayerBadgeInfoModelData.BADGE_LIST; bindings tell them apart by the parent
     * key in the path.
     */
    public static final String BOXES_LOCK = "bl";

    /** Server time (s) when the attack box's cool-down ends. */
    @SerializedName(BOXES_TIME)
    private long boxesTime;
    /** Whether the attack box is cooling down. */
    @SerializedName(BOXES_LOCK)
    private boolean boxesLock;

    public long getBoxesTime() {
        return boxesTime;
    }

    public boolean isBoxesLock() {
        return boxesLock;
    }
}
