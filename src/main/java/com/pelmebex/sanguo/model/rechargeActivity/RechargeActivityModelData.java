package com.pelmebex.sanguo.model.rechargeActivity;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The recharge activity (充值活动) of the 13800 reply: tier i is reached at activityPriceList[i]
 * charge points and gives activityRewardList[i], rows [type, id or amount(, level)]. Times are
 * server seconds; the edit time names this version of the tiers.
 */
public class RechargeActivityModelData extends ModelDataSimple {

    @SerializedName("arl")
    private int[][][] activityRewardList;
    /**
     * Parallel to activityRewardList: one index gives a tier's price and its reward. With prices
     * {100, 500}, a player at 300 points has reached tier 0 only.
     */
    @SerializedName("apl")
    private int[] activityPriceList;
    @SerializedName("aet")
    private int activityEditTime;
    /**
     * The open and close times are long, while the edit time stays an int.
     */
    @SerializedName("aot")
    private long activityOpenTime;
    @SerializedName("act")
    private long activityCloseTime;
    /** The address of the activity's notice. */
    @SerializedName("ada")
    private String activityDeclaretionAdd;

    public int[][][] getActivityRewardList() {
        return activityRewardList;
    }

    /**
     * Null when "apl" is absent, so check for null before comparing charge points against it.
     */
    public int[] getActivityPriceList() {
        return activityPriceList;
    }

    public int getActivityEditTime() {
        return activityEditTime;
    }

    public long getActivityOpenTime() {
        return activityOpenTime;
    }

    public long getActivityCloseTime() {
        return activityCloseTime;
    }

    public String getActivityDeclaretionAdd() {
        return activityDeclaretionAdd;
    }
}
