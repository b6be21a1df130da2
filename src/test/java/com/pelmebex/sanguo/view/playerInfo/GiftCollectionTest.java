/*
 * Checks the gift collection grid, which is opened from its entrance before each test. Tapping a
 * cell opens its popup, and a successful claim is reported in the shared dialog. Refusals come
 * from the per-day limit, the total claim limit or a server-side level check. A cell whose claims
 * are used up leaves the grid, which shows as the child count falling from 3 to 2.
 */
package com.pelmebex.sanguo.view.playerInfo;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.dialogText;
import static com.pelmebex.sanguo.TestGame.player;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.GameStage;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftCollectionTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        click(activity, R.id.entrance_gift_collection);
    }

    @After
    public void close() {
        controller.destroy();
    }

    private GridView grid() {
        return (GridView) activity.findViewById(R.id.gift_collection_gridview);
    }

    /** Taps gift cell n: 0 the custom bag, 1 新春 (3 claims), 2 登录 (1 claim, level 50). */
    private void tap(int n) throws InterruptedException {
        grid().getChildAt(n).findViewById(R.id.totalactivity_item_image).performClick();
        TestGame.settle();
    }

    /** The stage layer that holds the view: a later one draws above. */
    private static int layer(View v) {
        // Precondition: v has a GameStage ancestor; without one the walk runs past the view tree
        // and the cast to View throws.
        while (!(v.getParent() instanceof GameStage)) {
            v = (View) v.getParent();
        }
        // The child index is the drawing order: for example, a popup at index 2 over a grid at
        // index 1 is drawn above it.
        return ((ViewGroup) v.getParent()).indexOfChild(v);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String claim() throws InterruptedException {
        click(activity, R.id.userDefineGiftBab_getRewardBtn);
        // getTextOfLatestToast is null when no toast has been shown, so a claim answered by a
        // dialog returns null here.
        return ShadowToast.getTextOfLatestToast() == null ? null : toast();
    }

    @Test
    public void aGiftIsClaimedOnceADay() throws Exception {
        assertEquals(3, grid().getChildCount());
        tap(1);
        assertEquals("新春礼包", text(R.id.userDefineGiftBag_titleTV));
        assertTrue("the popup shows above the grid", layer(activity.findViewById(R.id.userDefineGiftBag_titleTV)) > layer(grid()));
        assertEquals("剩余领取次数：3次", text(R.id.userDefineGiftBab_residueGetBagTimes));

        claim();
        // The first claim reports its rewards in the dialog, and the remaining count is read after
        // that dialog's confirm button.
        assertEquals("恭喜你成功领取24000银币,20金币", dialogText());
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("剩余领取次数：2次", text(R.id.userDefineGiftBab_residueGetBagTimes));
        // Silver goes from 500000 + 24000 to 524000, and the second claim on the same day leaves
        // it there.
        assertEquals(524000, player().getSilver());

        assertEquals("今日已领取过礼包，请明日再来", claim());
        assertEquals(524000, player().getSilver());
    }

    @Test
    public void theLastClaimDropsTheCell() throws Exception {
        // Cell 2 allows one claim, so the first claim empties it and the next is refused as all
        // claimed.
        tap(2);
        claim();
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("剩余领取次数：0次", text(R.id.userDefineGiftBab_residueGetBagTimes));
        assertEquals("您已领取全部礼包，无法继续领取", claim());

        // Going back through user_define_giftBag rebuilds the grid without the emptied cell.
        click(activity, R.id.user_define_giftBag);
        assertEquals(2, grid().getChildCount());
    }

    @Test
    public void theServersLevelRefusalNamesTheLevel() throws Exception {
        // Level 40 is below the cell's 50, and the refusal text comes from the server.
        TestGame.server().model().getJSONObject("pi").put("lv", 40);
        tap(2);
        assertEquals("等级达到50级才可领取", claim());
    }

    @Test
    public void theCustomBagsLastClaimDropsItsCell() throws Exception {
        tap(0);
        assertEquals("自定义礼包", text(R.id.userDefineGiftBag_titleTV));
        assertEquals("24000银币,10军令", text(R.id.userDefineGiftBag_info));
        claim();
        assertEquals("恭喜你成功领取24000银币,10军令", dialogText());
        // Junling of 18 after a claim of 10 means it was 8 before.
        assertEquals(18, player().getJunling());
        assertEquals("剩余领取次数：0次", text(R.id.userDefineGiftBab_residueGetBagTimes));
        // The custom bag's single claim empties it, and its cell is gone without the grid being
        // reopened.
        assertEquals(2, grid().getChildCount());
    }
}
