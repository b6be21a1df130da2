package com.pelmebex.sanguo.model.badge;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

import java.util.HashMap;
import java.util.Map;

/**
 * The badges each general wears: by general raw id, the ensure id of the badge in each slot, -1
 * for an empty slot.
 */
public class WearBadgeListModelData extends ModelDataSimple {

    public static final String WEAR_BADGE_LIST = "wl";

    @SerializedName(WEAR_BADGE_LIST)
    private HashMap<Integer, int[]> wearBadgeList = new HashMap<Integer, int[]>();

    public Map<Integer, int[]> getWearBadgeList() {
        return wearBadgeList;
    }
}
