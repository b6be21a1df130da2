package com.pelmebex.sanguo.model.chargeRankling;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The recharge ranking event (充值排行) of the 16700 reply: the awards of rank i + 1 are
 * activityRewardList[i] (base) and activityExtraRewardList[i] (surprise), rows
 * [type, id or amount(, level)], claimed once the event has closed. Times are server seconds.
 */
public class RechageAwardEventModelData extends ModelDataSimple {

    /**
     * Indexed by rank minus one. The two lists use the same index, and either is null when its key
     * is absent.
     */
    @SerializedName("arl")
    private int[][][] activityRewardList;
    @SerializedName("erl")
    private int[][][] activityExtraRewardList;
    @SerializedName("aet")
    private int activityEditTime;
    @SerializedName("aot")
    private int activityOpenTime;
    /**
     * These times are ints of server seconds, while RechargeActivityModelData keeps its times as
     * longs.
     */
    @SerializedName("act")
    private int activityCloseTime;
    /** The address of the event's notice. */
    @SerializedName("ada")
    private String activityDeclaretionAdd;

    /**
     * Row i belongs to rank i + 1, so rank 3's base awards are at index 2.
     */
    public int[][][] getActivityRewardList() {
        return activityRewardList;
    }

    public int[][][] getActivityExtraRewardList() {
        return activityExtraRewardList;
    }

    public int getActivityEditTime() {
        return activityEditTime;
    }

    public int getActivityOpenTime() {
        return activityOpenTime;
    }

    public int getActivityCloseTime() {
        return activityCloseTime;
    }

    public String getActivityDeclaretionAdd() {
        return activityDeclaretionAdd;
    }
}
