/*
 * Exercises the tiered recharge reward page. The player's recharge points are compared with each
 * tier's threshold, and each reached tier is claimed through its own confirmed dialog. The claimed
 * flags are read back from the server's rechargeActivity record (cgga). open launches a fresh
 * GameActivity and reads that record. Tests then edit the record, or push model updates with
 * GameModel.update, before or between taps to reach refusal paths. The helpers read a tier's text,
 * reopen the page so it loads again, and run the first-tier claim with its checks, which two tests
 * share.
 */
package com.pelmebex.sanguo.view.rechargeactivity;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.player;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.model.GameModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    /**
     * The server's rechargeActivity object. Arrays inside it are edited in place so that later
     * replies include the change.
     */
    private JSONObject record;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        record = TestGame.server().state().getJSONObject("rechargeActivity");
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Row i of the tiers container holds its description in child 1. The row must be a ViewGroup
     * with at least two children, or the casts and lookup fail.
     */
    private String tier(int i) {
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recharge_activity_tiers)).getChildAt(i);
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    /** Opens the page afresh from the menu and presses the claim button. */
    private void reopenAndClaim() throws Exception {
        // Closing first matters: reopening makes the page load the record again, so edits made
        // since the last open take effect before the claim tap.
        click(activity, R.id.page_card_close);
        click(activity, R.id.entrance_recharge_activity);
        click(activity, R.id.recharge_activity_get);
    }

    /**
     * With 600 points, tier 0 (100 points) is the first reached and unclaimed tier. One claim
     * gives its 50 gold and moves the next-tier label to the 500-point tier.
     */
    private void claimFirstTier() throws Exception {
        click(activity, R.id.recharge_activity_get);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("恭喜您成功领取50金币！！", toast());
        assertEquals("充值100点：50金币,20000银币（已领取）", tier(0));
        assertEquals("下一档奖励：充值500点 10军令,30000军功",
                ((TextView) activity.findViewById(R.id.recharge_activity_first)).getText().toString());
    }

    /**
     * Before any dialog has been created ShadowDialog returns null, which counts here as not
     * showing.
     */
    private boolean dialogShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void tiersAreClaimedInTurnUntilNoneIsLeft() throws Exception {
        click(activity, R.id.entrance_recharge_activity);
        // 600 points reach the 100 and 500 tiers but not the 3000 tier, hence claimable at index 0
        // and not reached at index 2.
        assertEquals("当前充值点数：600", ((TextView) activity.findViewById(R.id.recharge_activity_point)).getText().toString());
        assertEquals("充值100点：50金币,20000银币（可领取）", tier(0));
        assertEquals("充值3000点：200魂石,300金币（未达成）", tier(2));

        claimFirstTier();
        // 1000 gold plus the 50 from tier 0.
        assertEquals(1050, player().getGold());

        click(activity, R.id.recharge_activity_get);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("恭喜您成功领取10军令！！", toast());
        // Junling starts at 8, so the 500-point tier's 10 gives 18.
        assertEquals(18, player().getJunling());

        click(activity, R.id.recharge_activity_get);
        // With both reached tiers claimed, the third tap is refused by toast without a confirm
        // dialog, and the server flags read [1,1,0].
        assertEquals("您当前没有可领取的奖励", toast());
        assertFalse(dialogShowing());
        assertEquals(new JSONArray("[1,1,0]").toString(), record.getJSONArray("cgga").toString());

        click(activity, R.id.recharge_activity_explain);
        WebView notice = (WebView) activity.findViewById(R.id.boradcast_web);
        assertEquals(TestGame.fileServer().getUrl() + "notice/recharge_activity.html", shadowOf(notice).getLastLoadedUrl());
        click(activity, R.id.boradcast_close);

        // Going to recharge leaves this page, so its claim button is gone.
        click(activity, R.id.recharge_activity_recharge);
        assertNull(activity.findViewById(R.id.recharge_activity_get));
    }

    @Test
    public void claimTappedBeforeTheRepliesWaitsForThem() throws Exception {
        // The server answers only after the player has tapped the claim button.
        TestGame.tapBeforeReplies(activity, R.id.entrance_recharge_activity, R.id.recharge_activity_get);
        // The claim tap made before the replies neither claims nor opens a dialog. A fresh tap
        // after the replies goes through normally.
        assertFalse(dialogShowing());
        click(activity, R.id.recharge_activity_get);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("恭喜您成功领取50金币！！", toast());
    }

    @Test
    public void aTierAddedDuringTheEventIsTakenFromTheNextProgress() throws Exception {
        click(activity, R.id.entrance_recharge_activity);
        // After the page loaded, adds a fourth tier to each parallel array on the server: claimed
        // flag 0, threshold 5000 and one reward entry. The first-tier claim must still give the
        // same reward and labels.
        record.getJSONArray("cgga").put(0);
        record.getJSONArray("apl").put(5000);
        record.getJSONArray("arl").put(new JSONArray("[[4,500]]"));

        claimFirstTier();
    }

    @Test
    public void claimIsRefusedBeforeAskingWhenNotAllowed() throws Exception {
        // Replaces tier 0's first reward entry. With gs pushed as 3999, the claim is refused by
        // toast before any dialog opens.
        record.getJSONArray("arl").getJSONArray(0).put(0, new JSONArray("[8,200]"));
        GameModel.getInstance().update("{\"pi\":{\"gs\":3999}}");
        click(activity, R.id.entrance_recharge_activity);
        click(activity, R.id.recharge_activity_get);
        assertEquals("击败华佗之后才可领取魂石", toast());
        assertFalse(dialogShowing());

        // Another replacement entry, checked against a pushed level of 30, is refused with the
        // level message.
        record.getJSONArray("arl").getJSONArray(0).put(0, new JSONArray("[10,1,5]"));
        GameModel.getInstance().update("{\"pi\":{\"lv\":30}}");
        reopenAndClaim();
        assertEquals("31级后才可领取秀女奖励", toast());
        assertFalse(dialogShowing());

        // 99 points is below the 100-point first tier, so nothing is claimable.
        record.put("cp", 99);
        reopenAndClaim();
        assertEquals("您当前没有可领取的奖励", toast());
        assertFalse(dialogShowing());

        // A closing time an hour in the past gives the ended message. Across all four refusals no
        // flag in cgga was set.
        record.put("act", System.currentTimeMillis() / 1000 - 3600);
        reopenAndClaim();
        assertEquals("充值活动已结束,无法领取奖励", toast());
        assertFalse(dialogShowing());
        assertEquals(new JSONArray("[0,0,0]").toString(), record.getJSONArray("cgga").toString());
    }
}
