package com.pelmebex.sanguo.model.general;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * Bonuses of the freedom formation to the generals standing in it.
 */
public class FreedomPositionModleData extends ModelDataSimple {

    /**
     * These keys are public so other code can name the same JSON fields.
     */
    public static final String BASIC_ATTIBUTE_ARRAY = "baa";
    public static final String ACCESSORY_ATTIBUTE_ARRAY = "aaa";
    public static final String ACCESSORY_ATTIBUTE_LEFT_ARRAY = "aal";

    /** Basic bonus by attribute: 0..5 attack and defense values, 6 troops. */
    @SerializedName(BASIC_ATTIBUTE_ARRAY)
    private int[] basicAttibuteArray;

    /** Accessory bonus by accessory type, rates scaled by 10000. */
    @SerializedName(ACCESSORY_ATTIBUTE_ARRAY)
    private float[] accessoryAttibuteArray;

    /** The accessory types unlocked. */
    @SerializedName(ACCESSORY_ATTIBUTE_LEFT_ARRAY)
    private int[] accessoryAttibuteLeftArray;

    /**
     * Null when "baa" is absent. Indexes 0 to 5 hold attack and defense values, and index 6 holds
     * troops.
     */
    public int[] getBasicAttibuteArray() {
        return basicAttibuteArray;
    }

    /**
     * Divide by 10000 to get a rate: 1500 is 15%.
     */
    public float[] getAccessoryAttibuteArray() {
        return accessoryAttibuteArray;
    }

    /**
     * Null when "aal" is absent.
     */
    public int[] getAccessoryAttibuteLeftArray() {
        return accessoryAttibuteLeftArray;
    }
}
