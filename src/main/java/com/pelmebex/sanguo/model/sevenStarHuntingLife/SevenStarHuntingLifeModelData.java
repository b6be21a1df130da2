package com.pelmebex.sanguo.model.sevenStarHuntingLife;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * 七星猎命: the player's hunting figures, as the 16100 reply gives them.
 */
public class SevenStarHuntingLifeModelData extends ModelDataSimple {

    /**
     * Gson reads the fields below under these keys, so renaming a constant changes which reply key
     * is read. An absent key leaves the count at 0.
     */
    public static final String JUNGONG_CAN_TRAP_NUMBER = "jctn";
    public static final String GOLD_CAN_TRAP_NUMBER = "gctn";

    /** 今日剩余军功猎命次数 */
    @SerializedName(JUNGONG_CAN_TRAP_NUMBER)
    private int jungongCanTrapNumber;
    /** 今日剩余金币猎命次数 (of 10 a day) */
    @SerializedName(GOLD_CAN_TRAP_NUMBER)
    private int goldCanTrapNumber;

    public int getJungongCanTrapNumber() {
        return jungongCanTrapNumber;
    }

    public int getGoldCanTrapNumber() {
        return goldCanTrapNumber;
    }
}
