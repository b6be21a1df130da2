/*
 * Walks one badge through raise, quick raise and lower on the star screen, reading the star text,
 * the piece count, player gold and the list row after each step. It then selects a badge already
 * at five stars and checks that raising it is refused and leaves the stars unchanged.
 */
package com.pelmebex.sanguo.view.badge;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.model.GameModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BadgeRiseStarTest {

    @Test
    public void raiseQuickRaiseAndLowerChangeTheStarsAndPastTheBoundIsRefused() throws Exception {
        // The only test launches and destroys its own activity, so there is no setup method.
        ActivityController<GameActivity> controller = TestGame.launch();
        GameActivity activity = controller.get();
        click(activity, R.id.entrance_badge_rise_star);
        ListView list = (ListView) activity.findViewById(R.id.badge_rise_star_list);
        TextView stars = (TextView) activity.findViewById(R.id.badge_rise_star_stars);
        // Item clicks pass position and id; badge 0 starts at one star.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("星级: ★", stars.getText().toString());

        // A raise spends pieces, leaving 40.
        click(activity, R.id.badge_rise_star_raise);
        assertEquals("星级: ★★", stars.getText().toString());
        assertEquals("拥有徽章碎片: 40", ((TextView) activity.findViewById(R.id.badge_rise_star_pieces)).getText().toString());
        // A quick raise takes the badge to three stars, and player gold reads 800 afterwards.
        click(activity, R.id.badge_rise_star_quick);
        assertEquals("星级: ★★★", stars.getText().toString());
        assertEquals(800, GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold());
        // Lowering drops it back to two stars, and row 0 of the list shows the new count.
        click(activity, R.id.badge_rise_star_lower);
        assertEquals("降星成功", toast());
        assertEquals("猛虎徽章 LV1 ★★", list.getAdapter().getItem(0));

        // The third row already holds five stars, so a raise is refused and the star text stays at
        // five.
        list.performItemClick(list.getChildAt(2), 2, 2);
        click(activity, R.id.badge_rise_star_raise);
        assertEquals("非法操作", toast());
        assertEquals("星级: ★★★★★", stars.getText().toString());
        controller.destroy();
    }
}
