package com.pelmebex.sanguo.model.badge;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The badges the player owns.
 */
public class PlayerBadgeInfoModelData extends ModelDataSimple {

    public static final String BADGE_LIST = "bl";

    @SerializedName(BADGE_LIST)
    private Badge[] badgeList = new Badge[0];

    public Badge[] getBadgeList() {
        return badgeList;
    }
}
