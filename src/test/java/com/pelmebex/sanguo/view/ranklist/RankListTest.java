/*
 * Drives the recharge ranking page in a Robolectric-run GameActivity against the test game server
 * and checks what the player sees and holds. open launches a fresh activity and reads the server's
 * rechargeRank record, and close destroys the activity. Tests write into that record before a tap
 * so that the reply to the tap carries the new values. The tests cover a claim and its disabled
 * button, taps made before the server answers, a claim while the event still runs, and awards that
 * change while the page is open.
 */
package com.pelmebex.sanguo.view.ranklist;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.dialogText;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.model.GameModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RankListTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    /**
     * The server state's rechargeRank object. Tests write time or award fields into it so that
     * replies sent after the write reflect them.
     */
    private JSONObject record;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        record = TestGame.server().state().getJSONObject("rechargeRank");
    }

    @After
    public void close() {
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the client model rather than a label, so gold checks show what a claim did to the
     * player whatever the page displays.
     */
    private int gold() {
        return GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold();
    }

    @Test
    public void rankedPlayerClaimsTheAwardsOfTheRankOnce() throws Exception {
        click(activity, R.id.entrance_recharge_ranklist);
        ListView list = (ListView) activity.findViewById(R.id.ranklist_list);
        // Five ranked rows. The player's own row is index 1 because it holds rank 2, and the
        // summary line repeats that rank and the 32000 recharge.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("第2名  我  32000", list.getAdapter().getItem(1));
        assertEquals("我的排名：第2名  充值：32000", text(R.id.ranklist_myself));

        click(activity, R.id.ranklist_get);
        assertEquals("恭喜您成功领取排行奖励：\n基础奖励获得了:500金币 , 200000银币\n惊喜奖励获得了:10军令", dialogText());
        // Gold starts at 1000, as the refused claim below shows, so the 500 gold award gives 1500.
        assertEquals(1500, gold());
        click(activity, R.id.dialog_btn_confirm);
        // After confirming, the summary gains the claimed suffix and the claim button is disabled,
        // so no second claim can be sent from this page.
        assertEquals("我的排名：第2名  充值：32000（奖励已领取）", text(R.id.ranklist_myself));
        assertFalse(activity.findViewById(R.id.ranklist_get).isEnabled());

        click(activity, R.id.ranklist_explain);
        // The notice URL is built on the test file server's URL, so the explanation is loaded from
        // there and not from text in the app.
        assertEquals(TestGame.fileServer().getUrl() + "notice/recharge_rank.html",
                shadowOf((WebView) activity.findViewById(R.id.boradcast_web)).getLastLoadedUrl());
    }

    @Test
    public void explanationTappedBeforeTheEventArrivedOpensTheNotice() throws Exception {
        // The server answers only after the player has tapped the explanation.
        TestGame.tapBeforeReplies(activity, R.id.entrance_recharge_ranklist, R.id.ranklist_explain);
        // Both taps came before any reply, yet the notice opens with its title and the summary
        // line is filled once the replies land.
        assertEquals("活动说明", text(R.id.boradcast_title));
        assertEquals("我的排名：第2名  充值：32000", text(R.id.ranklist_myself));
    }

    @Test
    public void claimBeforeTheCloseIsRefused() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // The event opened an hour ago and closes an hour from now, so it is still running. The
        // claim must be refused and gold left at 1000.
        record.put("aot", now - 3600).put("act", now + 3600);
        click(activity, R.id.entrance_recharge_ranklist);
        click(activity, R.id.ranklist_get);
        assertEquals("活动结束后才能领取奖励", toast());
        assertEquals(1000, gold());
    }

    @Test
    public void changedAwardsShowOnlyTheRefreshDialog() throws Exception {
        click(activity, R.id.entrance_recharge_ranklist);
        // Changed on the server after the page loaded, so the claim is answered with the
        // award-changed message instead of awards, and gold stays 1000.
        record.put("aet", 2);
        click(activity, R.id.ranklist_get);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("活动奖励发生变化，请刷新再试", dialogText());
        assertEquals(1000, gold());

        click(activity, R.id.dialog_btn_confirm);
        // Confirming that message closes the ranking page, so its list view is no longer in the
        // hierarchy.
        assertNull(activity.findViewById(R.id.ranklist_list));
    }
}
