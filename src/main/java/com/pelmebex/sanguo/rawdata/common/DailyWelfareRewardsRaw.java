package com.pelmebex.sanguo.rawdata.common;

/**
 * A login reward table (common/login_gift/*.json): the login-day count that opens each day's
 * rewards, ascending, and that day's items, {type, id or amount per level[, grade]}.
 */
public class DailyWelfareRewardsRaw {
    /**
     * Entry i opens rewards[i], so both arrays need the same length, and loginNumber must stay
     * ascending.
     */
    private int[] loginNumber;
    private int[][][] rewards;

    public int[] getLoginNumber() {
        return loginNumber;
    }

    public int[][][] getRewards() {
        return rewards;
    }
}
