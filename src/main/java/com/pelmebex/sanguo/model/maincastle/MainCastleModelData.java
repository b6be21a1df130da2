/*
 * Holds the castle's buildings, which Gson reads from the JSON key "bl" into a list. The list
 * starts out empty, so it is not null when the key is absent.
 */
package com.pelmebex.sanguo.model.maincastle;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

import java.util.ArrayList;

/**
 * The player's main castle, under ModelDataRoot key "mc".
 */
public class MainCastleModelData extends ModelDataSimple {

    public static final String BUILDING_LIST = "bl";

    @SerializedName(BUILDING_LIST)
    private ArrayList<Building> buildingList = new ArrayList<Building>();

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public ArrayList<Building> getBuildingList() {
        return buildingList;
    }
}
