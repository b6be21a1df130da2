/*
 * Drives the cross-server donation screens under Robolectric, starting each test from a freshly
 * launched game with the donation entrance already clicked. Each test taps buttons and tabs, then
 * checks the texts, toasts and dialogs shown, along with the client player model and the test
 * server's stored donation record. The record is also edited in place to steer later server
 * answers, for example to end the donation period or change the 岱币 held. The starting figures the
 * assertions rely on are 350 personal points, 120 岱币, rank 9, 10 donations left and 500000 silver.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.player;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.GameStage;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.spanNetDonate.NetDonateplayInfoModel;
import com.pelmebex.sanguo.view.common.PageCard;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpanNetDonateTest {

    /**
     * Created fresh for each test by open and destroyed by close, so no activity state carries
     * from one test to the next.
     */
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        // Every test begins on the donation info card, since the entrance is clicked before each
        // one.
        click(activity, R.id.entrance_span_net_donate);
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Writing to this record changes what the server answers next, as the donateEnd and pdcn
     * writes below show.
     */
    private static JSONObject donateRecord() throws Exception {
        return TestGame.server().state().getJSONObject("spanNetDonate");
    }

    /**
     * The id must be on screen and name a TextView, otherwise the cast or the getText call fails.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Tabs are found by their caption, and settle runs before callers read the newly shown card.
     */
    private void tab(String title) throws InterruptedException {
        findButton(activity.getWindow().getDecorView(), title).performClick();
        TestGame.settle();
    }

    /**
     * Depth-first search in child order that returns the first Button whose caption equals title,
     * or null when no such button exists.
     */
    private static View findButton(View v, String title) {
        if (v instanceof Button && title.equals(((Button) v).getText().toString())) {
            return v;
        }
        // The instanceof check sits in the loop condition, so leaf views skip the loop and fall
        // through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findButton(((ViewGroup) v).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Takes the window holding the view off the stage and puts it back, as hiding and showing it does. */
    private void hideAndShow(int id, boolean child) throws InterruptedException {
        View window = activity.findViewById(id);
        // The loop stops only on a PageCard, so the view passed in must lie inside one.
        while (!(window instanceof PageCard)) {
            window = (View) window.getParent();
        }
        GameStage stage = GameMain.getInstance().getGameStage();
        // Main and child windows sit in separate stage slots, so the flag must match where the
        // card is shown: the info card is main, the donate card it opens is child.
        if (child) {
            // Clearing the slot first makes the card leave the stage and come back, rather than
            // being set to itself.
            stage.setChildWindow(null, true);
            stage.setChildWindow(window, true);
        } else {
            stage.setMainWindow(null, true);
            stage.setMainWindow(window, true);
        }
        TestGame.settle();
    }

    @Test
    public void cardsHiddenAndShownAgainStillTakeTheirReplies() throws Exception {
        // The other three tabs are visited first so their cards exist before the windows are
        // cycled; the steps after check that each card still reacts to server replies.
        tab("封禅榜");
        tab("兑换");
        tab("排名奖励");
        // Cycles the main card holding the donate button, then the child card that this button
        // opens.
        hideAndShow(R.id.seal_donate_bt, false);
        click(activity, R.id.seal_donate_bt);
        hideAndShow(R.id.sealkine_donate_bt1, true);

        click(activity, R.id.sealkine_donate_bt1);
        click(activity, R.id.dialog_btn_confirm);
        // Same figures as an uncycled donation: silver 500000 - 10000 = 490000 and 岱币 120 + 10 =
        // 130.
        assertEquals("捐献成功，获得10捐献点，10岱币", toast());
        assertEquals("拥有:490000", text(R.id.sealkine_donate_item_tv_1));
        assertEquals("拥有岱币:130", text(R.id.seal_daibi_num_tv));

        tab("封禅榜");
        click(activity, R.id.seal_top_ranking_bt);
        assertEquals("孙策", text(R.id.sealkine_jianxiangbang_item_2));

        // An exchange spends 100 岱币 here: 130 - 100 = 30.
        click(activity, R.id.seal_duihuan_bt);
        assertEquals("兑换成功", toast());
        assertEquals("拥有岱币:30", text(R.id.seal_duihuan_count));

        // A donateEnd of -1 counts the donation period as over; without it the award button
        // answers that donation time has not ended.
        donateRecord().put("donateEnd", -1);
        click(activity, R.id.sealkine_pmjl_award_bt);
        assertEquals("获得了55金币,55000银币,110岱币", toast());
    }

    @Test
    public void infoCardShowsTheFiguresAndTimesAndRefreshesAfter70Seconds() throws Exception {
        assertEquals("封禅台等级:1", text(R.id.seal_fengtai_level_tv));
        assertEquals("累计建筑值:2400/3000", text(R.id.seal_leiji_jianzhuzhi_tv));
        assertEquals("个人捐献点:350", text(R.id.seal_genren_donate_tv));
        assertEquals("拥有岱币:120", text(R.id.seal_daibi_num_tv));
        assertEquals("我的排名:9", text(R.id.seal_genren_donate_mingci));
        // The card sits two levels above the level text, and its own getStringDate builds the
        // expected times, so the check follows whatever date format the card uses.
        CountrySealKingView card = (CountrySealKingView) activity.findViewById(R.id.seal_fengtai_level_tv).getParent().getParent();
        assertEquals("捐献开放时间:" + card.getStringDate(SpanNetHelp.actionStart) + "-"
                + card.getStringDate(SpanNetHelp.actionDonateEnd), text(R.id.seal_start_action_time_tv));

        // Only the server record changes here; the card keeps showing 120 until it fetches again.
        donateRecord().put("pdcn", 500);
        // After 69 seconds the old 120 remains and after 2 more (71 in all) 500 shows, so the
        // refresh falls between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(69));
        TestGame.settle();
        assertEquals("拥有岱币:120", text(R.id.seal_daibi_num_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestGame.settle();
        assertEquals("拥有岱币:500", text(R.id.seal_daibi_num_tv));
    }

    @Test
    public void donationSpendsAndUpdatesPointsCoinsAndCountsUntilRefused() throws Exception {
        // The donate card starts with 500000 silver and 10 donations left.
        click(activity, R.id.seal_donate_bt);
        assertEquals("拥有:500000", text(R.id.sealkine_donate_item_tv_1));
        assertEquals("可捐献次数:10", text(R.id.sealkine_donate_item_tv_4));

        // A single donation goes through a confirm dialog; it spends 10000 silver and adds 10
        // points (350 to 360) and 10 岱币 (120 to 130).
        click(activity, R.id.sealkine_donate_bt1);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("捐献成功，获得10捐献点，10岱币", toast());
        assertEquals(490000, player().getSilver());
        assertEquals("拥有:490000", text(R.id.sealkine_donate_item_tv_1));
        assertEquals("可捐献次数:9", text(R.id.sealkine_donate_item_tv_4));
        assertEquals("个人捐献点:360", text(R.id.seal_genren_donate_tv));
        assertEquals("拥有岱币:130", text(R.id.seal_daibi_num_tv));

        // ten more than the nine left today
        click(activity, R.id.sealkine_donate_bt10);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("捐献次数不足", toast());
        // Unchanged silver and server pdv show the refused request changed nothing.
        assertEquals(490000, player().getSilver());
        assertEquals(360, donateRecord().getInt("pdv"));
    }

    @Test
    public void donationBeforeShanyueIsRefusedWithoutAsking() throws Exception {
        click(activity, R.id.seal_donate_bt);
        // Only the client model's wpr is set to 16999; the refusal comes without any dialog.
        GameModel.getInstance().update("{\"pi\":{\"wpr\":16999}}");
        click(activity, R.id.sealkine_donate_bt100);
        assertEquals("征战未过山越，不能捐献", toast());
        // A null latest dialog also passes, because no dialog having been shown counts as not
        // showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(350, donateRecord().getInt("pdv"));
    }

    @Test
    public void rankingShowsMineAtThePlayersRowAndTheTop() throws Exception {
        tab("封禅榜");
        ListView list = (ListView) activity.findViewById(R.id.seal_donate_ranking_lv);
        // The list's selected position points at the player's own row: id 10001 with drp 9,
        // matching the rank shown on the info card.
        NetDonateplayInfoModel mine = (NetDonateplayInfoModel) list.getAdapter().getItem(list.getSelectedItemPosition());
        assertEquals(10001, mine.getPlay_id());
        assertEquals(9, mine.getDrp());

        // The top button moves to the first entry, rank 1, while the adapter still holds all 10
        // rows.
        click(activity, R.id.seal_top_ranking_bt);
        assertEquals("1", text(R.id.sealkine_jianxiangbang_item_1));
        assertEquals("孙策", text(R.id.sealkine_jianxiangbang_item_2));
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void rankRewardsAreScaledByLevelAndClaimedOnceAfterTheDonationTime() throws Exception {
        tab("封禅榜");
        tab("排名奖励");
        assertEquals("550", text(R.id.sealkine_pmjl_item_num1)); // 500 gold at level 1, x1.1
        // Switching the preview to level 2 turns the same gold item from 550 into 600.
        click(activity, R.id.sealkine_pmjl_level_bt);
        assertEquals("奖励（封禅台等级：2级）", text(R.id.sealkine_pmjl_level1));
        assertEquals("600", text(R.id.sealkine_pmjl_item_num1));

        // Before the donation period ends, the claim is refused.
        click(activity, R.id.sealkine_pmjl_award_bt);
        assertEquals("捐献时间还没结束", toast());

        donateRecord().put("donateEnd", -1);
        click(activity, R.id.sealkine_pmjl_award_bt);
        // rank 9: 50 gold, 50000 silver and 100 岱币, x1.1; the ranking card, bound too, names the first
        assertTrue(ShadowToast.showedToast("获得了55金币"));
        assertEquals("获得了55金币,55000银币,110岱币", toast());
        // Gold 1000 + 55 = 1055, and server pdcn 120 + 110 = 230.
        assertEquals(1055, player().getGold());
        assertEquals(230, donateRecord().getInt("pdcn"));

        // A second claim is refused and gold stays 1055; the exchange tab then reads the same 230
        // from the record.
        click(activity, R.id.sealkine_pmjl_award_bt);
        assertEquals("已领取奖励", toast());
        assertEquals(1055, player().getGold());
        tab("兑换");
        assertEquals("拥有岱币:230", text(R.id.seal_duihuan_count));
    }

    @Test
    public void exchangeSpendsDaibiUntilTooFew() throws Exception {
        tab("兑换");
        // One exchange spends 100 岱币 for 50 gold: 120 - 100 = 20 and 1000 + 50 = 1050.
        assertEquals("拥有岱币:120", text(R.id.seal_duihuan_count));
        click(activity, R.id.seal_duihuan_bt);
        assertEquals("兑换成功", toast());
        assertEquals("拥有岱币:20", text(R.id.seal_duihuan_count));
        assertEquals(1050, player().getGold());

        // 20 is less than the 100 needed, so the refusal leaves server pdcn and gold untouched.
        click(activity, R.id.seal_duihuan_bt);
        assertEquals("岱币不足", toast());
        assertEquals(20, donateRecord().getInt("pdcn"));
        assertEquals(1050, player().getGold());
    }
}
