package com.pelmebex.sanguo.model.dailyWelfare;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The daily login welfare, under ModelDataRoot key "dwmd" (fetched with 5700). The got lists hold,
 * for each day of the new-player or cycle reward table, one entry a reward item: empty until it
 * is claimed, then the item as given, {type, id or amount[, grade]}.
 */
public class DailyWelfareModelData extends ModelDataSimple {

    /**
     * These keys are public so other code can name the same JSON fields. A changed value no longer
     * matches the reply.
     */
    public static final String LOGIN_RECORD_NUM = "ln";
    public static final String OLD_GIFT_GOT = "og";
    public static final String GOT_NEW_PLAYER_REWARDS = "np";
    public static final String GOT_CYCLE_REWARDS = "cy";

    /** 累计登陆天数 */
    @SerializedName(LOGIN_RECORD_NUM)
    private int loginRecordNum;
    /** 是否已领过老的7天礼包 */
    @SerializedName(OLD_GIFT_GOT)
    private boolean isIfOldGiftGot;
    /**
     * Starts as an empty array, so a reply without "np" still gives a non-null list.
     */
    @SerializedName(GOT_NEW_PLAYER_REWARDS)
    private int[][][] gotNewPlayerRewardList = new int[0][][];
    /**
     * Starts as an empty array, so a reply without "cy" still gives a non-null list.
     */
    @SerializedName(GOT_CYCLE_REWARDS)
    private int[][][] gotCycleRewardList = new int[0][][];

    public int getLoginRecordNum() {
        return loginRecordNum;
    }

    public boolean getIsIfOldGiftGot() {
        return isIfOldGiftGot;
    }

    /**
     * The array itself is returned, so writes into it change this model.
     */
    public int[][][] getGotNewPlayerRewardList() {
        return gotNewPlayerRewardList;
    }

    public int[][][] getGotCycleRewardList() {
        return gotCycleRewardList;
    }
}
