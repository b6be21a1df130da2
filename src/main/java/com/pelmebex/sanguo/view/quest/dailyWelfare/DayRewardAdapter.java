/*
 * Each row is filled by getView from three inputs, the reward table, the parallel loginDays array
 * and the cycle flag, plus the global welfare model, which is read on every call to decide the
 * button label. setNewDatas only replaces the three fields, so the host list redraws only after
 * the caller notifies the adapter of the change.
 */
package com.pelmebex.sanguo.view.quest.dailyWelfare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.dailyWelfare.DailyWelfareModelData;

import java.util.List;

/**
 * One row a day of the shown login reward table: the login days it needs, its reward cells and a
 * claim button, which says whether the day is claimed, reached or not yet, and posts -5701 with
 * the day's index.
 */
public class DayRewardAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<int[][]> rewardList;
    /**
     * Picks which claimed list of the model the buttons compare against: the cycle one when true,
     * the new player's otherwise.
     */
    private boolean cycle;
    /**
     * Parallel to rewardList: loginDays[i] is the login count row i needs, so it must be at least
     * as long as rewardList or getView throws.
     */
    private int[] loginDays;

    public DayRewardAdapter(Context context, List<int[][]> rewardList, boolean cycle, int[] loginDays) {
        this.inflater = LayoutInflater.from(context);
        setNewDatas(cycle, loginDays, rewardList);
    }

    public void setNewDatas(boolean cycle, int[] loginDays, List<int[][]> rewardList) {
        this.cycle = cycle;
        this.loginDays = loginDays;
        this.rewardList = rewardList;
    }

    @Override
    public int getCount() {
        return rewardList.size();
    }

    @Override
    public Object getItem(int position) {
        return rewardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; every field below is rewritten, so nothing of the
        // previous day stays on it.
        View row = convertView != null ? convertView
                : inflater.inflate(R.layout.daily_welfare_item, parent, false);
        ((TextView) row.findViewById(R.id.welfare_item_dayTv)).setText(
                String.format("累计登陆%s天", loginDays[position]));
        LinearLayout cells = (LinearLayout) row.findViewById(R.id.welfare_item_rewards);
        // Drops the cells left from a recycled row before adding this day's, one cell per item.
        cells.removeAllViews();
        for (int[] item : rewardList.get(position)) {
            // Inflating with attachToRoot false returns the cell itself, so it can be cast and
            // then added by hand.
            RewardItemView cell = (RewardItemView) inflater.inflate(R.layout.daily_welfare_reward_item, cells, false);
            cells.addView(cell);
            cell.showItemViews(item);
        }

        // Read fresh on each call, so a redraw after the model changes shows the new claimed
        // state.
        DailyWelfareModelData model = GameModel.getInstance().getModelDataRoot().getDailyWelfareModelData();
        int[][][] got = cycle ? model.getGotCycleRewardList() : model.getGotNewPlayerRewardList();
        boolean claimed = false;
        // A day counts as claimed when any item in its entry is non-null and non-empty; days past
        // the end of got count as unclaimed. E.g. got[2] = {null, {}} leaves day 2 unclaimed,
        // while got[2] = {{1, 50}} marks it claimed.
        if (position < got.length) {
            for (int[] item : got[position]) {
                claimed |= item != null && item.length != 0;
            }
        }
        Button button = (Button) row.findViewById(R.id.welfare_getRewardBtn);
        // Claimed wins over reached; otherwise the model's login count against this row's need
        // picks the label: 5 logins with loginDays[position] = 7 gives 未达成, 7 logins gives 领取.
        button.setText(claimed ? "已领取" : model.getLoginRecordNum() >= loginDays[position] ? "领取" : "未达成");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click posts for every state; the controller checks canGetReward before
                // sending 5701.
                GameMain.getInstance().sendMsgToMainThread(
                        MessageFactory.createMessageInt(DailyWelfareViewController.GET_REWARD_CLICK, position));
            }
        });
        return row;
    }
}
