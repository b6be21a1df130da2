/*
 * Checks the quick hunt page, which spends merit or gold on hunts limited by a daily remaining
 * count. open launches the activity and opens the page. Each test taps a hunt button, confirms the
 * dialog and compares the page labels with the player model. An exhausted count or a short balance
 * is expected to be refused with a toast.
 */
package com.pelmebex.sanguo.view.sevenStarHuntingLife;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.player;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
public class HuntineLifeQuickTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        click(activity, R.id.entrance_huntine_life_quick);
    }

    @After
    public void close() {
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void meritHuntSpendsAndCountsDownUntilRefused() throws Exception {
        assertEquals("当前军功猎命剩余次数：8", text(R.id.quick_jg_excess_num));
        assertEquals("军功：150000", text(R.id.quick_jg_expend_num));

        // The default choice runs five hunts. The count goes from 8 to 3, and merit from 400000 to
        // 250000 for the shown 150000.
        click(activity, R.id.quick_jg_bt);
        click(activity, R.id.dialog_btn_confirm);

        assertTrue(toast().startsWith("获得蓝命魂450"));
        assertEquals("当前军功猎命剩余次数：3", text(R.id.quick_jg_excess_num));
        assertEquals(400000 - 150000, player().getJungong());
        // The 450 named in the toast added to the bs held before.
        assertEquals(570, GameModel.getInstance().getModelDataRoot().getResourceModelData().getBs());

        // The rb2 choice uses the last three counts for 90000 merit, taking it from 250000 to
        // 160000.
        click(activity, R.id.quick_jg_rb2);
        click(activity, R.id.quick_jg_bt);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("当前军功猎命剩余次数：0", text(R.id.quick_jg_excess_num));
        assertEquals(400000 - 240000, player().getJungong());

        // With the count at 0 the tap is refused by toast, and the latest dialog, the earlier
        // confirm, is not showing.
        click(activity, R.id.quick_jg_bt);
        assertEquals("今日剩余军功猎命次数不足", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goldHuntPricesRiseAndAShortBalanceIsRefused() throws Exception {
        assertEquals("金币：400", text(R.id.quick_gold_expend_num));
        // The first gold hunt costs 400 (1000 to 600) and raises the next price to 1000. That is
        // more than the 600 left, so the second tap is refused with gold unchanged.
        click(activity, R.id.quick_gold_bt);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals(600, player().getGold());
        assertEquals("当前金币猎命剩余次数：5", text(R.id.quick_gold_excess_num));
        assertEquals("金币：1000", text(R.id.quick_gold_expend_num));

        click(activity, R.id.quick_gold_bt);
        assertEquals("金币不足", toast());
        assertEquals(600, player().getGold());
    }
}
