/*
 * Covers the badge upgrade and downgrade screen. Its list first shows the generals wearing badges;
 * tapping a general's row fills the list with badge rows, and badge(i) then selects one. The
 * player holds 60 pieces at the start, which gives the worked figures in the tests. The refusals
 * test ends by checking that the server's piece count is still 60, showing refused actions send
 * nothing.
 */
package com.pelmebex.sanguo.view.badge;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.badge.PlayerBadgeInfoModelData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BadgeUpgradeTest {

    /**
     * Created per test by open and destroyed by close.
     */
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        // Every test starts on the screen's general list.
        click(activity, R.id.entrance_badge_upgrade);
    }

    @After
    public void close() {
        controller.destroy();
    }

    private ViewGroup list() {
        return (ViewGroup) activity.findViewById(R.id.badge_upgrade_list);
    }

    /**
     * settle runs after the click, before callers assert.
     */
    private void tap(View v) throws InterruptedException {
        v.performClick();
        TestGame.settle();
    }

    /** In a badge list, selects badge i (0 or 1) of its row. */
    private void badge(int i) throws InterruptedException {
        // Child 1 of the list holds the badge row, so this works only after a general's row has
        // been tapped.
        tap(((ViewGroup) list().getChildAt(1)).getChildAt(i));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private PlayerBadgeInfoModelData badges() {
        return GameModel.getInstance().getModelDataRoot().getPlayerBadgeInfoModelData();
    }

    @Test
    public void upgradeSpendsPiecesRaisesTheLevelAndPlaysTheAnimation() throws Exception {
        // Child 1 is the row of 赵云 (see the last test), which opens his badges.
        tap(list().getChildAt(1));
        badge(0);
        assertEquals("LV1→2", text(R.id.badge_upgrade_level));
        assertEquals("强化消耗碎片: 20", text(R.id.badge_upgrade_consume));

        // The upgrade spends 20 pieces: 60 - 20 = 40, and the level goes from 1 to 2.
        click(activity, R.id.badge_upgrade_btn);
        assertEquals("LV2→3", text(R.id.badge_upgrade_level));
        assertEquals("普攻：70→80", text(R.id.badge_upgrade_attr_1));
        assertEquals("拥有徽章碎片: 40", text(R.id.badge_pieces_count));
        assertEquals(2, badges().getBadgeList().get(0).getLevel());
        View animation = activity.findViewById(R.id.badge_upgrade_animation);
        assertEquals(View.VISIBLE, animation.getVisibility());
        // The animation hides after 500 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, animation.getVisibility());
    }

    @Test
    public void degradeAsksFirstThenReturnsPieces() throws Exception {
        tap(list().getChildAt(1));
        badge(1);
        assertEquals("LV3→4", text(R.id.badge_upgrade_level));
        // Degrading asks first, so the model level stays 3 until the dialog is confirmed.
        click(activity, R.id.badge_degrade_btn);
        assertEquals(3, badges().getBadgeList().get(1).getLevel());

        // Confirming returns 30 pieces, 60 + 30 = 90, and the level drops from 3 to 2.
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("降级成功！获得30徽章碎片", toast());
        assertEquals("LV2→3", text(R.id.badge_upgrade_level));
        assertEquals("拥有徽章碎片: 90", text(R.id.badge_pieces_count));
    }

    @Test
    public void refusalsSendNothing() throws Exception {
        // With no badge chosen, the upgrade is refused.
        click(activity, R.id.badge_upgrade_btn);
        assertEquals("请选择徽章", toast());

        tap(list().getChildAt(1));
        badge(0);
        // Badge 0 is at LV1, so it cannot be degraded.
        click(activity, R.id.badge_degrade_btn);
        assertEquals("徽章已是最低等级", toast());

        badge(1);
        // Badge 1's upgrade is refused with the 60 pieces held.
        click(activity, R.id.badge_upgrade_btn);
        assertEquals("徽章碎片不足", toast());
        // Piece count is set to the int maximum in the client model only, so the pieces a degrade
        // returns would pass the cap.
        GameModel.getInstance().update("{\"pbimd\":{\"bpn\":2147483647}}");
        click(activity, R.id.badge_degrade_btn);
        assertEquals("徽章碎片已到上限", toast());

        // Two taps on the first child reach a badge at the top level, whose upgrade is refused.
        tap(list().getChildAt(0));
        tap(list().getChildAt(0));
        badge(0);
        click(activity, R.id.badge_upgrade_btn);
        assertEquals("徽章已是最高等级", toast());
        // The server model still holds 60 pieces, untouched by the refusals or the client-only
        // piece update.
        assertEquals(60, TestGame.server().model().getJSONObject("pbimd").getInt("bpn"));
    }

    @Test
    public void generalListShowsTheWearersAndLeavesTheModelWhole() throws Exception {
        assertEquals(2, list().getChildCount());
        assertEquals("赵云", ((TextView) list().getChildAt(1)).getText().toString());
        // Building the general list leaves the model's active general count at 2.
        assertEquals(2, GameModel.getInstance().getModelDataRoot().getGeneralModelData().getActiveGeneralList().size());
    }
}
