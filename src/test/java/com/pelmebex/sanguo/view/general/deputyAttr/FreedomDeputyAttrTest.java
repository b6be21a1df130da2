/*
 * Exercises the freedom deputy attribute screen, which is opened from its entrance before each
 * test. One test runs a ten-times gold wash; the other covers refusals for washing a locked
 * attribute, activating one whose level need is unmet, and washing without enough stones. Results
 * are read from the labels, from the GameModel data and from the server's freedp and resouce JSON,
 * so a change must keep all three in step.
 */
package com.pelmebex.sanguo.view.general.deputyAttr;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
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

@RunWith(RobolectricTestRunner.class)
public class FreedomDeputyAttrTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        click(activity, R.id.entrance_freedom_deputy);
    }

    @After
    public void close() {
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tenGoldWashesListTheirResultsAndSpendTheGold() throws Exception {
        // Attribute 0 starts open at 2.5% and attribute 1 starts locked.
        assertEquals("物理攻击 2.5%", text(R.id.freedom_deputy_attr_0));
        assertEquals("物理防御 未开启", text(R.id.freedom_deputy_attr_1));

        // Ten is selected before the gold wash, and each wash adds one result line, giving ten
        // children in freedom_llAttackInfos.
        click(activity, R.id.freedom_deputy_ten);
        click(activity, R.id.freedom_deputy_wash_gold);

        LinearLayout lines = (LinearLayout) activity.findViewById(R.id.freedom_llAttackInfos);
        assertEquals(10, lines.getChildCount());
        assertTrue(((TextView) lines.getChildAt(0)).getText().toString().startsWith("金币洗炼第1次：洗炼"));
        // After ten washes the gold is 500, in both the model and the label.
        assertEquals(500, GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold());
        assertEquals("金币：500", text(R.id.freedom_deputy_gold));
        int washed = TestGame.server().model().getJSONObject("freedp").getJSONArray("aaa").getInt(0);
        // The server stores the washed value in hundredths of a percent, so a stored 250 would be
        // shown as 2.5%.
        assertEquals(String.format("物理攻击 %s%%", washed / 100f), text(R.id.freedom_deputy_attr_0));
    }

    @Test
    public void refusalsOfAWashAndAnActivation() throws Exception {
        click(activity, R.id.freedom_deputy_attr_1);
        click(activity, R.id.freedom_deputy_wash);
        assertEquals("属性未开启", toast());

        // Attribute 3 is refused because its formation level is not reached, while attribute 2
        // activates and starts at 0.0%.
        click(activity, R.id.freedom_deputy_attr_3);
        click(activity, R.id.freedom_deputy_activate);
        assertEquals("全阵等级未达到要求，无法激活！", toast());

        click(activity, R.id.freedom_deputy_attr_2);
        click(activity, R.id.freedom_deputy_activate);
        assertEquals("激活成功", toast());
        assertEquals("策略攻击 0.0%", text(R.id.freedom_deputy_attr_2));

        // Setting lnm to 3 in the server's resources leaves too few stones, so washing the newly
        // activated attribute 2 is refused.
        TestGame.server().model().getJSONObject("resouce").put("lnm", 3);
        click(activity, R.id.freedom_deputy_wash);
        assertEquals("炼阵石不足！", toast());
    }
}
