package com.pelmebex.sanguo.model.mcSubsystem;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * Conscription (征兵), under "ms.co": the soldiers in the castle, their ceiling and the silver a
 * soldier costs.
 */
public class Conscription extends ModelDataSimple {

    public static final String SOLDIER_NUM = "sn";
    public static final String SOLDIER_MAX = "sm";
    public static final String PRICE = "pr";

    /** 兵力 */
    @SerializedName(SOLDIER_NUM)
    private int soldierNum;
    /** 兵力上限 */
    @SerializedName(SOLDIER_MAX)
    private int soldierMax;
    /** 每个士兵的银币 */
    @SerializedName(PRICE)
    private int price;

    public int getSoldierNum() {
        return soldierNum;
    }

    public int getSoldierMax() {
        return soldierMax;
    }

    /**
     * Recruiting n soldiers costs n times price, so 50 soldiers at 20 cost 1000. The room left is
     * soldierMax minus soldierNum.
     */
    public int getPrice() {
        return price;
    }
}
