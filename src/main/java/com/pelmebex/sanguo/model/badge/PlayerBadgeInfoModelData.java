package com.pelmebex.sanguo.model.badge;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

import java.util.ArrayList;
import java.util.List;

/**
 * The badges the player owns and the badge pieces (碎片) that pay for their levels.
 */
public class PlayerBadgeInfoModelData extends ModelDataSimple {

    public static final String BADGE_LIST = "bl";
    public static final String BADGE_PIECE_NUMBER = "bpn";

    /** A list, not an array: a push is then compared by content, not by Badge.equals. */
    @SerializedName(BADGE_LIST)
    private ArrayList<Badge> badgeList = new ArrayList<Badge>();

    /**
     * A push without bpn keeps the count as it was.
     */
    @SerializedName(BADGE_PIECE_NUMBER)
    private int badgePieceNumber;

    public List<Badge> getBadgeList() {
        return badgeList;
    }

    public int getBadgePieceNumber() {
        return badgePieceNumber;
    }
}
