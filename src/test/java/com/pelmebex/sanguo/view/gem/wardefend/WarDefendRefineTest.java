/*
 * Drives the war-defend refine screen against the test server. Each test opens the screen from its
 * entrance, picks an item, presses a refine button and confirms in the dialog, then checks the
 * toast, the GameModel data and the labels. Refusal tests edit the server's JSON model under grmd
 * and resouce before the screen opens, so the screen starts from those values. Each test launches
 * its own activity, and close destroys it afterwards.
 */
package com.pelmebex.sanguo.view.gem.wardefend;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.model.GameModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WarDefendRefineTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    private void open() throws Exception {
        click(activity, R.id.entrance_wardefend_refine);
    }

    /**
     * Server-side refine state; tests edit its zsun count and sc array, and read zsun back to show
     * that a refusal spent nothing.
     */
    private JSONObject refineState() throws Exception {
        return TestGame.server().model().getJSONObject("grmd");
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void lowRefineSpendsLegionMeritAndGainsExperience() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        open();
        assertEquals("军团功勋：3000", ((TextView) activity.findViewById(R.id.wardefend_legion_money)).getText().toString());

        click(activity, R.id.wardefend_item_6);
        click(activity, R.id.wardefend_refine_low);
        // A low refine is confirmed with the first define button; a high refine with the second.
        click(activity, R.id.dialog_btn_define1);

        assertTrue(toast(), toast().startsWith("低级炼魂") && toast().contains("拒马获得"));
        // One low refine costs 200 merit: 3000 before and 2800 after, in both the model and the
        // label.
        assertEquals(2800, GameModel.getInstance().getModelDataRoot().getResourceModelData().getFeat());
        assertEquals("军团功勋：2800", ((TextView) activity.findViewById(R.id.wardefend_legion_money)).getText().toString());
        assertEquals(1, GameModel.getInstance().getModelDataRoot().getGemRefineModelData().getzlun());
        // The count line shows zlun as 1 of 30 low refines, with high refines still at 0 of 40.
        assertEquals("今日已用：高级0/40，低级1/30", ((TextView) activity.findViewById(R.id.wardefend_counts)).getText().toString());
    }

    @Test
    public void refusalsBeforeARefine() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        // zsun 32 leaves only 8 of the day's 40 high refines, feat 100 is under the 200 a low
        // refine costs, and sc entry 8 is set to level 10, which the screen reports as full.
        refineState().put("zsun", 32);
        TestGame.server().model().getJSONObject("resouce").put("feat", 100);
        refineState().getJSONArray("sc").put(8, new JSONObject().put("lv", 10).put("ex", 0));
        open();

        click(activity, R.id.wardefend_refine_high);
        click(activity, R.id.dialog_btn_define2);
        assertEquals("剩余炼魂次数不足！", toast());

        click(activity, R.id.wardefend_refine_low);
        click(activity, R.id.dialog_btn_define1);
        assertEquals("军团功勋不足", toast());

        click(activity, R.id.wardefend_item_8);
        click(activity, R.id.wardefend_refine_high);
        // A full item is refused as soon as the button is pressed, before any confirm dialog, so
        // no define button is clicked here.
        assertEquals("橹盾炼魂层数已满", toast());
        // None of the three refusals spent a high refine: zsun is still 32.
        assertEquals(32, refineState().getInt("zsun"));
    }

    @Test
    public void highRefineOfTheDayStopsAtForty() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        // At 40 the high button is refused at once, with no confirm step.
        refineState().put("zsun", 40);
        open();
        click(activity, R.id.wardefend_refine_high);
        assertEquals("今日高级炼魂次数已用完", toast());
    }
}
