package com.pelmebex.sanguo.view.quest.dailyWelfare;

import android.os.Message;

import com.pelmebex.lib.bind.BindToData;
import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.ModelDataRoot;
import com.pelmebex.sanguo.model.dailyWelfare.DailyWelfareModelData;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

/**
 * Drives the daily login welfare: shows the model "dwmd" (fetched with 5700 on first use) and its
 * changes, and claims a day's rewards with 5701 when a row's button posts -5701 (arg1 = the day's
 * index in the shown table).
 */
public class DailyWelfareViewController extends GameViewControllerBase<IDailyWelfareView> {

    /**
     * Posted to the main thread by each row's button in DayRewardAdapter, with the row's position
     * in arg1.
     */
    public static final int GET_REWARD_CLICK = -5701;

    public DailyWelfareViewController(IDailyWelfareView viewInterface) {
        super(viewInterface);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Bound before the first show, so a model change that lands after it still reaches
        // update_daily_welfare.
        _BindManager.bindIBindableToData(_BindProcess);
        _BindManager.bindIBindableToMessage(_BindProcess);
        show(GameModel.getInstance().getModelDataRoot().getDailyWelfareModelData());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Unbinds the model change and both messages, so nothing drives the view once it is off
        // the window.
        _BindManager.unbindAll();
    }

    private void show(DailyWelfareModelData model) {
        getViewInterface().updateView(model);
        // The view's table is the new player's while one of its items is unclaimed and the old
        // gift was not got; updateRewardList writes into what it is given, so it gets a copy.
        int[][][] got = model.getGotCycleRewardList();
        // The new-player table is picked if any item of any day is null or empty. A day with no
        // items at all does not count.
        if (!model.getIsIfOldGiftGot()) {
            for (int[][] day : model.getGotNewPlayerRewardList()) {
                for (int[] item : day) {
                    if (item == null || item.length == 0) {
                        got = model.getGotNewPlayerRewardList();
                    }
                }
            }
        }
        // The Gson round trip gives a deep copy, so writes into the table never reach the model's
        // arrays.
        getViewInterface().updateRewardList(
                GameModel.getGson().fromJson(GameModel.getGson().toJson(got), int[][][].class));
    }

    class BindProcess implements IBindable {
        @Override
        public boolean isBindValid() {
            return true;
        }

        @BindToData(ModelDataRoot.DAILY_WELFARE_MODEL_DATA)
        public void update_daily_welfare(DailyWelfareModelData oldValue, DailyWelfareModelData newValue,
                Object[] locateKeys) {
            show(newValue);
        }

        @BindToMessage(GET_REWARD_CLICK)
        public void receive_get_reward_click(Message m) {
            // No request is sent unless the view has a reached, unclaimed day.
            if (!getViewInterface().canGetReward()) {
                ToastMgr.getInstance().showToast("暂无可领取的登录奖励");
                return;
            }
            // 15701, which is the request plus 10000, is the reply that receive_get_reward_resp
            // handles.
            GameMain.getInstance().sendMsgToServerCheckWaiting(ProtocolDefine.makeProtocolMsg(5701, m.arg1), 15701);
        }

        /** Reply to 5701: [0, the items given] or [1] claimed already, [2] the day is not reached. */
        @BindToMessage(15701)
        public void receive_get_reward_resp(Message m) {
            JSONArray ja = (JSONArray) m.obj;
            int result = ja.optInt(0);
            if (result == 0) {
                getViewInterface().showGetRewardTips(
                        GameModel.getGson().fromJson(ja.optJSONArray(1).toString(), int[][].class));
            } else if (result == 1) {
                ToastMgr.getInstance().showToast("该奖励已领取");
            } else {
                ToastMgr.getInstance().showToast("累计登陆天数不足");
            }
        }
    }

    /**
     * Field initialisers run in order, so _BindProcess must stay above _BindManager. Swapped, the
     * manager would be built with null.
     */
    private BindProcess _BindProcess = new BindProcess();
    private BindManager _BindManager = new BindManager(_BindProcess);
}
