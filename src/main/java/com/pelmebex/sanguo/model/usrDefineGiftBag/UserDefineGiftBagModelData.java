package com.pelmebex.sanguo.model.usrDefineGiftBag;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The custom gift bag (自定义礼包), under ModelDataRoot key "ud". Rewards are
 * [vip level][item][type, amount or id(, level)]; a flag of the same place says whether the amount
 * is multiplied by the player's level. Times are server seconds.
 */
public class UserDefineGiftBagModelData extends ModelDataSimple {

    /**
     * None of these fields has a default, so any key the reply omits leaves null or 0.
     */
    @SerializedName("arl")
    private int[][][] activityRewardList;
    /**
     * Parallel to activityRewardList: flag [v][i] belongs to reward [v][i], so both arrays must
     * keep the same shape.
     */
    @SerializedName("arfl")
    private boolean[][] activityRewardFuncList;
    @SerializedName("an")
    private String activityName;
    @SerializedName("ada")
    private String activityLinkAddress;
    /**
     * The open, close and edit times are in seconds. Compare them with server seconds, never with
     * a millisecond clock.
     */
    @SerializedName("aot")
    private long activityOpenTime;
    @SerializedName("act")
    private long activityCloseTime;
    @SerializedName("aet")
    private long activityEditTime;
    @SerializedName("grnm")
    private int getRewardNumberMax;
    @SerializedName("rll")
    private int rewardLimitLevel;
    /** Days away after which the comeback reward is given instead; 0 for none. */
    @SerializedName("cbld")
    private int comeBackLeaveDayCheck;
    @SerializedName("cbr")
    private int[][][] comebackreward;
    /**
     * Must keep the same shape as comebackreward, one flag per reward, as activityRewardFuncList
     * does for activityRewardList.
     */
    @SerializedName("cbrfl")
    private boolean[][] comebackrewardfunclist;

    public int[][][] getActivityRewardList() {
        return activityRewardList;
    }

    public boolean[][] getActivityRewardFuncList() {
        return activityRewardFuncList;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityLinkAddress() {
        return activityLinkAddress;
    }

    public long getActivityOpenTime() {
        return activityOpenTime;
    }

    public long getActivityCloseTime() {
        return activityCloseTime;
    }

    public long getActivityEditTime() {
        return activityEditTime;
    }

    public int getGetRewardNumberMax() {
        return getRewardNumberMax;
    }

    public int getRewardLimitLevel() {
        return rewardLimitLevel;
    }

    public int getComeBackLeaveDayCheck() {
        return comeBackLeaveDayCheck;
    }

    public int[][][] getComebackreward() {
        return comebackreward;
    }

    public boolean[][] getComebackrewardfunclist() {
        return comebackrewardfunclist;
    }
}
