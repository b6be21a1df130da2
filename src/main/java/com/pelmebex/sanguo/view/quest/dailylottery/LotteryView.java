/*
 * onFinishInflate loads the reward grids, shows the plain one and creates the controller.
 * setUpResult picks which grid fills the eight slots, and setRotateEffect starts a Runnable that
 * moves the lit slot one step every STEP_MS until it lands. land lights downTag and reads
 * rewards[downTag], which holds -1 until setAnimDownTag, so the controller must set it before a
 * spin ends. Detaching stops the spin and the time ticks.
 */
package com.pelmebex.sanguo.view.quest.dailylottery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.TimeTickTask;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

/**
 * The daily prayer wheel (祈福) of the welfare view: eight reward slots from
 * common/wheel/wheel_reward_list.json ([conversion][upgrade][slot] = {type, amount}), a light that
 * runs round them, the prayers left and the prayer, stop, convert and upgrade buttons.
 * buttonsOpen is the buttons' shared gate: a click shuts it until the server time reaches
 * onClickTime.
 */
public class LotteryView extends GameViewBase<ILotteryView> implements ILotteryView,
        TimeTickTask.TimeTickListener {

    /**
     * Static, so every instance shares one gate, and its state survives detach and reattach.
     */
    public static boolean buttonsOpen = true;
    public static long onClickTime;

    private static final int[] SLOT_IDS = { R.id.lottery_slot0, R.id.lottery_slot1, R.id.lottery_slot2,
            R.id.lottery_slot3, R.id.lottery_slot4, R.id.lottery_slot5, R.id.lottery_slot6, R.id.lottery_slot7 };
    private static final int STEP_MS = 100;

    private final TextView[] slots = new TextView[SLOT_IDS.length];
    /**
     * wheels holds every grid from the file; rewards is the [conversion][upgrade] grid now on the
     * slots, and land reads its type for downTag.
     */
    private int[][][][] wheels;
    private int[][] rewards;
    private TextView countTv;
    private TextView resultTv;
    private Button beginBtn;
    private Button endBtn;
    private Button conversionBtn;
    private Button upBtn;

    private int lotteryTime;
    private int conversionResult;
    /**
     * lit is the slot currently highlighted, starting at slot 0.
     */
    private int lit = 0;
    private int downTag = -1;
    /**
     * stepsLeft counts the moves still to run; spinning is true from setRotateEffect until land or
     * detach.
     */
    private int stepsLeft;
    private int rewardNum;
    private boolean critical;
    private boolean spinning;

    /**
     * Each run moves the light one slot forward, wrapping from 7 to 0, and reposts itself until
     * stepsLeft reaches zero, then lands.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            light((lit + 1) % slots.length);
            if (--stepsLeft > 0) {
                postDelayed(this, STEP_MS);
            } else {
                land();
            }
        }
    };

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < SLOT_IDS.length; i++) {
            slots[i] = (TextView) findViewById(SLOT_IDS[i]);
        }
        countTv = (TextView) findViewById(R.id.lottery_countTv);
        resultTv = (TextView) findViewById(R.id.lottery_resultTv);
        beginBtn = (Button) findViewById(R.id.lottery_beginBtn);
        endBtn = (Button) findViewById(R.id.lottery_endBtn);
        conversionBtn = (Button) findViewById(R.id.lottery_conversionBtn);
        upBtn = (Button) findViewById(R.id.lottery_upBtn);
        // Must load before setUpResult(0, 0), which indexes wheels[0][0] to fill the slots.
        wheels = AssetsFileLoader.getInstance().loadFromJsonFile(int[][][][].class, PathDefine.LOTTERY_REWARD_LIST);
        setUpResult(0, 0);
        setBeginBtnBackground();
        // Created last, once all the views and the wheel data exist.
        setController(new LotteryViewController(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        GameMain.getInstance().addTimeTickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GameMain.getInstance().removeTimeTickListener(this);
        // Drops a pending step so the Runnable stops on the detached view; the spin ends without
        // land, so no result is printed.
        removeCallbacks(step);
        spinning = false;
    }

    @Override
    public void onTimeTick(long currentServerTime) {
        if (currentServerTime >= onClickTime) {
            buttonsOpen = true;
        }
    }

    private void light(int index) {
        // Clears the old slot before moving lit, so only one slot is lit at a time.
        slots[lit].setBackgroundResource(R.color.lottery_slot_idle);
        lit = index;
        slots[lit].setBackgroundResource(R.color.lottery_slot_lit);
    }

    private void land() {
        // Cancels any pending step so a stop press that cuts the spin short leaves no late step to
        // move the light again.
        removeCallbacks(step);
        spinning = false;
        light(downTag);
        // The amount is rewardNum from setRotateEffect, not the slot's base amount, so a critical
        // value shows as given; the type comes from the current grid.
        resultTv.setText((critical ? "暴击！" : "") + "获得"
                + RewardType.getRewardInfoByTypeAndNum(rewards[downTag][0], rewardNum));
    }

    @Override
    public void enableEndBtn() {
        endBtn.setEnabled(true);
    }

    @Override
    public void disableEndBtn() {
        endBtn.setEnabled(false);
    }

    @Override
    public int getLotteryTime() {
        return lotteryTime;
    }

    @Override
    public void setEndBtnBackground() {
        beginBtn.setBackgroundResource(R.color.lottery_btn_idle);
        endBtn.setBackgroundResource(R.color.lottery_btn_active);
    }

    @Override
    public void setBeginBtnBackground() {
        beginBtn.setBackgroundResource(R.color.lottery_btn_active);
        endBtn.setBackgroundResource(R.color.lottery_btn_idle);
    }

    @Override
    public void setBeginBtnOnClickListener(OnClickListener listener) {
        beginBtn.setOnClickListener(listener);
    }

    @Override
    public void setEndBtnOnClickListener(OnClickListener listener) {
        endBtn.setOnClickListener(listener);
    }

    @Override
    public void stopAnimation() {
        // Does nothing without a spin, so a stop press after landing doesn't print the result
        // twice.
        if (spinning) {
            land();
        }
    }

    @Override
    public void setConversionBtnOnClickListener(OnClickListener listener) {
        conversionBtn.setOnClickListener(listener);
    }

    @Override
    public void showConversionDialog() {
        // conversionResult 0 offers the 军功 kind, any other value the 银币 kind; confirming sends
        // 3403.
        confirm(conversionResult == 0 ? "是否将祈福奖励转换为军功类？" : "是否将祈福奖励转换为银币类？", 3403);
    }

    @Override
    public void setUpBtnOnClickListener(OnClickListener listener) {
        upBtn.setOnClickListener(listener);
    }

    @Override
    public void showUpgradeDialog() {
        confirm("是否提升祈福奖励？提升后每格奖励翻倍。", 3402);
    }

    /**
     * Confirming sends the bare request and names request + 10000 as the reply (3402 waits for
     * 13402, 3403 for 13403), then closes the shared dialog.
     */
    private void confirm(String message, final int request) {
        final MsgDialog dialog = MsgDialog.getInstance();
        dialog.setMessage(message);
        dialog.setConfirm("").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(request), request + 10000);
                dialog.close();
            }
        });
        dialog.show();
    }

    @Override
    public void setConversionResult(int conversionResult) {
        // Stored so showConversionDialog can word its question; the button text follows the same
        // split of 0 against any other value.
        this.conversionResult = conversionResult;
        conversionBtn.setText(conversionResult == 0 ? "转为军功类" : "转为银币类");
    }

    @Override
    public void setUpResult(int upResult, int conversionResult) {
        upBtn.setText(upResult == 0 ? "提升奖励" : "奖励已提升");
        // Any nonzero upResult picks the upgraded grid, while conversionResult indexes the first
        // level directly, so it must be an index the file has.
        rewards = wheels[conversionResult][upResult == 0 ? 0 : 1];
        for (int i = 0; i < slots.length; i++) {
            // Each slot shows its type with the grid's base amount.
            slots[i].setText(RewardType.getRewardInfoByTypeAndNum(rewards[i][0], rewards[i][1]));
        }
    }

    @Override
    public void initLotteryTime(int lotteryTime) {
        // Stored for getLotteryTime and shown in countTv.
        this.lotteryTime = lotteryTime;
        countTv.setText(String.format("今日剩余祈福次数：%s", lotteryTime));
    }

    @Override
    public void setRotateEffect(int index, int num, boolean critical) {
        rewardNum = num;
        this.critical = critical;
        resultTv.setText("");
        // Two whole turns, then on to the slot.
        stepsLeft = 2 * slots.length + (index - lit + slots.length) % slots.length;
        spinning = true;
        // Cancels a step left from an earlier spin so two chains of steps never run at once.
        removeCallbacks(step);
        postDelayed(step, STEP_MS);
    }

    @Override
    public void setAnimDownTag(int index) {
        downTag = index;
    }
}
