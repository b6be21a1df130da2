/*
 * Checks the official rank screen, opened from its entrance before each test, for drawing the
 * daily salary and for promotion. Each action is checked by its toast, by the data from
 * TestGame.player and by the screen labels. Each refusal is also shown to leave the player's data
 * as it was.
 */
package com.pelmebex.sanguo.view.official;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.player;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OfficialTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        click(activity, R.id.entrance_official);
    }

    @After
    public void close() {
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void salaryIsDrawnOnceADay() throws Exception {
        assertEquals("俸禄：7000银币/天（今日未领取）", text(R.id.official_salary));
        click(activity, R.id.official_get_salary);
        assertEquals("领取成功，获得7000银币", toast());
        // Silver starts at 500000 in the test data, and one salary of 7000 makes 507000.
        assertEquals(507000, player().getSilver());
        assertEquals("俸禄：7000银币/天（今日已领取）", text(R.id.official_salary));

        // A second draw on the same day is refused, and the silver stays at 507000.
        click(activity, R.id.official_get_salary);
        assertEquals("今日俸禄已领取，请明日再来", toast());
        assertEquals(507000, player().getSilver());
    }

    @Test
    public void promotionRaisesOfficeAndSalaryUntilPrestigeIsShort() throws Exception {
        assertEquals("官职：二品四级", text(R.id.official_name));
        click(activity, R.id.official_promote);
        assertEquals("恭喜主公升迁为二品五级", toast());
        // Level 61 is shown as 二品五级, and the salary label follows the new rank at once, rising
        // from 7000 to 7100.
        assertEquals(61, player().getOfficialLevel());
        assertEquals("官职：二品五级", text(R.id.official_name));
        assertEquals("俸禄：7100银币/天（今日未领取）", text(R.id.official_salary));

        click(activity, R.id.official_promote);
        // The second promotion lacks prestige; the record label then names the next rank and its
        // prestige cost, and the level stays at 61.
        assertEquals("威望不足", toast());
        assertEquals("升迁二品六级需要威望195300", text(R.id.official_record));
        assertEquals(61, player().getOfficialLevel());
    }
}
