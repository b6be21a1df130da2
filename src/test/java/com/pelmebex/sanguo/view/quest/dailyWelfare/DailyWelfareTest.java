/*
 * Checks the daily welfare screen, which holds a login-reward list and a prayer wheel and is
 * opened from its entrance before each test. Reward tests claim rows, then read the dialog, the
 * player's silver and each row's button text. Wheel tests press its buttons and let game time pass
 * on the main looper so the spin can finish. They then compare the result text with the change in
 * the player's resources.
 */
package com.pelmebex.sanguo.view.quest.dailyWelfare;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.player;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.view.quest.dailylottery.LotteryView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DailyWelfareTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        // The wheel's gate is a static of the process: a test starts with it open.
        LotteryView.buttonsOpen = true;
        controller = TestGame.launch();
        activity = controller.get();
        click(activity, R.id.entrance_daily_welfare);
    }

    @After
    public void close() {
        controller.destroy();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * A row is a laid-out child of the list, so day is a row index where 0 is the first day.
     */
    private View row(int day) {
        return ((ListView) activity.findViewById(R.id.welfare_rewardList)).getChildAt(day);
    }

    private void claim(int day) throws Exception {
        row(day).findViewById(R.id.welfare_getRewardBtn).performClick();
        TestGame.settle();
    }

    /** Lets seconds of game time pass: the wheel turns and its gate opens again. */
    private void pass(int seconds) throws Exception {
        // idleFor moves the main looper's clock forward and runs the delayed work that falls due
        // by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        TestGame.settle();
    }

    private View cell(int day, int item) {
        // A row's reward cells in display order; in the first row, cell 0 is the general and cell
        // 1 the silver.
        return ((ViewGroup) row(day).findViewById(R.id.welfare_item_rewards)).getChildAt(item);
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void claimingADayGivesItsRewardsTimesTheLevelAndShowsTheTableAmounts() throws Exception {
        assertEquals("当前已累计登陆3天", text(screen(), R.id.welfare_accumulativeDayTv));
        // the bar is drawn for the table shown: 3 of its 5 days
        int barWidth = activity.findViewById(R.id.welfare_showLoginProgressBg).getWidth();
        assertTrue(barWidth > 0);
        // The cast truncates: a 301-pixel background at 3 of 5 days gives 180.6, so the expected
        // width is 180.
        assertEquals((int) (3 / 5f * barWidth), activity.findViewById(R.id.welfare_showLoginProgress).getLayoutParams().width);
        assertEquals("领取", text(row(0), R.id.welfare_getRewardBtn));
        // Index 3, the fourth day, is not reached after 3 login days.
        assertEquals("未达成", text(row(3), R.id.welfare_getRewardBtn));

        claim(0);

        // The claim result appears in the speak text of the latest dialog, not in a toast.
        assertEquals("恭喜您领取了登录奖励，获得了诸葛亮,12000银币",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_tv_speak));
        // Silver starts at 500000, and the row's 12000 is the table's 100 times a level of 120.
        assertEquals(500000 + 12000, player().getSilver());
        assertEquals("已领取", text(row(0), R.id.welfare_getRewardBtn));
        // The claimed count is divided back by the level; the general's id is left alone.
        assertEquals("x100", text(cell(0, 1), R.id.welfareRewardNumTv));
        assertEquals("", text(cell(0, 0), R.id.welfareRewardNumTv));
    }

    @Test
    public void aDayIsClaimedOnceAndNothingIsAskedWhenNoDayIsOpen() throws Exception {
        claim(0);
        // A second claim of the same day is refused by toast and pays nothing more.
        claim(0);
        assertEquals("该奖励已领取", toast());
        assertEquals(500000 + 12000, player().getSilver());

        // Indexes 1 and 2 are claimable; index 3 lies beyond the 3 login days, and no open day is
        // left, so the claim is refused.
        claim(1);
        claim(2);
        claim(3);
        assertEquals("暂无可领取的登录奖励", toast());
        assertEquals("未达成", text(row(3), R.id.welfare_getRewardBtn));
    }

    @Test
    public void aPrayerTurnsTheWheelToTheRewardGiven() throws Exception {
        assertEquals("今日剩余祈福次数：3", text(screen(), R.id.lottery_countTv));
        // The five resource kinds are summed so the test need not know which kind the wheel lands
        // on.
        int before = player().getSilver() + player().getJungong() + player().getWeiwang()
                + player().getJunling() + player().getGold();

        click(activity, R.id.lottery_beginBtn);
        // Three seconds lets the spin end and its result text appear.
        pass(3);

        assertEquals("今日剩余祈福次数：2", text(screen(), R.id.lottery_countTv));
        String result = text(screen(), R.id.lottery_resultTv);
        assertTrue(result, result.matches("(暴击！)?获得\\d+(银币|军功|威望|军令|金币)"));
        // Every non-digit is stripped, so 获得5000银币 gives 5000; the pattern above allows no other
        // digits in the text.
        int amount = Integer.parseInt(result.replaceAll("\\D", ""));
        assertEquals(before + amount, player().getSilver() + player().getJungong() + player().getWeiwang()
                + player().getJunling() + player().getGold());
    }

    @Test
    public void prayersAreRefusedTooFastAndWhenNoneIsLeft() throws Exception {
        click(activity, R.id.lottery_beginBtn);
        // A second press before the spin ends is refused, but the first press still counts as a
        // prayer.
        click(activity, R.id.lottery_beginBtn);
        assertEquals("点击太快，请稍候!", toast());
        pass(3);
        // Two more prayers, each given 3 seconds, take the count from 2 to 0.
        for (int i = 0; i < 2; i++) {
            click(activity, R.id.lottery_beginBtn);
            pass(3);
        }
        assertEquals("今日剩余祈福次数：0", text(screen(), R.id.lottery_countTv));

        click(activity, R.id.lottery_beginBtn);
        assertEquals("您的祈福次数已用完!", toast());
    }

    @Test
    public void upgradeDoublesTheWheelOnce() throws Exception {
        // Slot 0 holds 5000 silver, and one upgrade doubles it to 10000.
        assertEquals("5000银币", text(screen(), R.id.lottery_slot0));
        click(activity, R.id.lottery_upBtn);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("10000银币", text(screen(), R.id.lottery_slot0));
        assertEquals("奖励已提升", text(screen(), R.id.lottery_upBtn));

        click(activity, R.id.lottery_upBtn);
        // The refusal text keeps its $ marks as the toast shows them.
        assertEquals("$奖励已升级，无法再次提升！$", toast());
    }

    @Test
    public void conversionSwitchesTheRewardKind() throws Exception {
        // After confirming, conversion switches slot 0 to 2000 merit, and the button then offers a
        // switch back to silver.
        click(activity, R.id.lottery_conversionBtn);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("2000军功", text(screen(), R.id.lottery_slot0));
        assertEquals("转为银币类", text(screen(), R.id.lottery_conversionBtn));
    }
}
