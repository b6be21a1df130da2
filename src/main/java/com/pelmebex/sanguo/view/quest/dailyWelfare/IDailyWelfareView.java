package com.pelmebex.sanguo.view.quest.dailyWelfare;

import com.pelmebex.sanguo.model.dailyWelfare.DailyWelfareModelData;
import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * The daily welfare view as DailyWelfareViewController drives it.
 */
public interface IDailyWelfareView extends IGameViewBase {

    /** Shows the login days and the table that applies to the model. */
    void updateView(DailyWelfareModelData welfareModelData);

    /** Puts the claimed items of the shown table in place of the table's. */
    void updateRewardList(int[][][] rewardsArray);

    /** Whether a day of the shown table is reached and not yet claimed. */
    boolean canGetReward();

    /**
     * Shows the items a claim gave, one {type, amount} row each, as the 15701 reply lists them.
     */
    void showGetRewardTips(int[][] rewards);
}
