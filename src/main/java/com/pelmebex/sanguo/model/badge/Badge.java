package com.pelmebex.sanguo.model.badge;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * One badge the player owns. Two Badge objects are the same badge when their ensure ids match, so
 * a badge is found again in a list rebuilt from a newer push.
 */
public class Badge extends ModelDataSimple {

    public static final String ENSURE_ID = "eid";
    public static final String RAW_ID = "rid";
    public static final String LEVEL = "lv";
    public static final String STAR_NUMBER = "sn";
    public static final String WEARING_HERO_ID = "whi";
    public static final String WEARING_POSITION = "wp";

    /** The player's own id of this badge, above 0. */
    @SerializedName(ENSURE_ID)
    private int ensureId;

    @SerializedName(RAW_ID)
    private int rawId;

    @SerializedName(LEVEL)
    private int level;

    @SerializedName(STAR_NUMBER)
    private int startNumber;

    /** Raw id of the general wearing it, -1 when nobody does. */
    @SerializedName(WEARING_HERO_ID)
    private int wearingHeroId = -1;

    /** The slot it is worn in, -1 when nobody wears it. */
    @SerializedName(WEARING_POSITION)
    private int wearingPosition = -1;

    public int getEnsureId() {
        return ensureId;
    }

    public int getRawId() {
        return rawId;
    }

    public int getLevel() {
        return level;
    }

    public int getStartNumber() {
        return startNumber;
    }

    public int getWearingHeroId() {
        return wearingHeroId;
    }

    public int getWearingPosition() {
        return wearingPosition;
    }

    @Override
    public boolean equals(Object o) {
        // Goes by ensureId alone: a badge changed in level or wearer still equals its old self.
        // GameModel compares badges by their JSON, so such a change still fires.
        return o instanceof Badge && ((Badge) o).ensureId == ensureId;
    }

    @Override
    public int hashCode() {
        return ensureId;
    }
}
