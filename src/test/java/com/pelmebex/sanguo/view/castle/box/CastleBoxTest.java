/*
 * Takes defense, victory and attack boxes on the castle box screen and checks the rewards, counts,
 * gold costs and cooldown shown. Rewards vary, so amounts are read from the toast by pattern and
 * the balances are checked against them. The dialog's define4 button takes a single box and
 * define5 all boxes, judging by the counts that follow. The gold option and the cooldown clear
 * both go through a confirm dialog, while refused actions show a toast and no dialog.
 */
package com.pelmebex.sanguo.view.castle.box;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.dialogText;
import static com.pelmebex.sanguo.TestGame.player;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.model.GameModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class CastleBoxTest {

    /**
     * Created per test by open and destroyed by close.
     */
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        click(activity, R.id.entrance_castle_box);
    }

    @After
    public void close() {
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The amount a box toast names, after checking its form. */
    private static int got(String pattern) {
        // The pattern must match the whole toast; on failure the toast text is the assertion
        // message, and group 1 gives the amount.
        Matcher m = Pattern.compile(pattern).matcher(toast());
        assertTrue(toast(), m.matches());
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void takingOneAndAllBoxesPaysAndCountsDownUntilNoneIsLeft() throws Exception {
        assertEquals("防守宝箱：3", text(R.id.box_def_num));
        click(activity, R.id.box_def_btn);
        click(activity, R.id.dialog_btn_define4);
        // Silver comes as 1000, or 2000 with the crit prefix; the box count drops from 3 to 2.
        int silver = got("(?:人品大爆发，双倍暴击)?获得(1000|2000)银币");
        assertEquals(500000 + silver, player().getSilver());
        assertEquals("防守宝箱：2", text(R.id.box_def_num));

        click(activity, R.id.box_win_btn);
        // Taking all victory boxes empties the count to 0 and pays 10 gold, or 20 on a crit.
        click(activity, R.id.dialog_btn_define5);
        int gold = got("(?:暴击1次！)?获得(10|20)金币");
        assertEquals(1000 + gold, player().getGold());
        assertEquals("胜利宝箱：0", text(R.id.box_win_num));

        // With no box left, the click is refused without a dialog.
        click(activity, R.id.box_win_btn);
        assertEquals("当前没有宝箱可领", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goldOptionAsksFirstAndIsRefusedWhenGoldIsShort() throws Exception {
        // Turning on the gold option makes opening go through a confirm dialog instead of the
        // define buttons.
        click(activity, R.id.box_def_gold);
        click(activity, R.id.box_def_btn);
        click(activity, R.id.dialog_btn_confirm);
        got("(?:人品大爆发，双倍暴击)?获得(1000|2000)银币，200战绩值");
        // The gold option costs 30 gold (1000 - 30 = 970) and adds 200 战绩值 to the reward.
        assertEquals(970, player().getGold());

        // 20 gold is below the 30 needed, so the open is refused before any dialog and the count
        // stays at 2.
        GameModel.getInstance().update("{\"pi\":{\"gl\":20}}");
        click(activity, R.id.box_def_btn);
        assertEquals("金币不足", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("防守宝箱：2", text(R.id.box_def_num));
    }

    @Test
    public void attackBoxCoolsDownUntilGoldClearsIt() throws Exception {
        click(activity, R.id.box_atk_btn);
        // Taking an attack box starts a ten-minute cooldown.
        click(activity, R.id.dialog_btn_define4);
        assertEquals("进攻宝箱：1", text(R.id.box_atk_num));
        assertEquals("冷却：00:10:00", text(R.id.box_atk_time));

        // During the cooldown the button is refused without a dialog.
        click(activity, R.id.box_atk_btn);
        assertEquals("领取冷却中，请稍后再试", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // client and server run on the one clock: after a minute both count 9 minutes left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("冷却：00:09:00", text(R.id.box_atk_time));
        // Tapping the cooldown text offers to clear it, naming 9 gold with 9 minutes left.
        click(activity, R.id.box_atk_time);
        assertEquals("主公，您确定花费9金币清除领取宝箱的冷却时间吗？", dialogText());
        click(activity, R.id.dialog_btn_confirm);
        // Gold after clearing is 1000 - 9 = 991, and the timer hides.
        assertEquals(1000 - 9, player().getGold());
        assertEquals(View.GONE, activity.findViewById(R.id.box_atk_time).getVisibility());
        // With the cooldown cleared, the box button opens its dialog again.
        click(activity, R.id.box_atk_btn);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
