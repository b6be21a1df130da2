/*
 * Opens the conscription panel, conscripts twice and checks the soldier count, cost text, player
 * silver and slider range after each step. Each soldier costs 10 silver, and the slider's maximum
 * shrinks to the room left under the cap. The confirm button disables at the cap, and closing
 * removes the panel's views.
 */
package com.pelmebex.sanguo.view.city;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.SeekBar;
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
public class ConscriptionTest {

    @Test
    public void conscriptingSpendsSilverAndRaisesTheSoldiers() throws Exception {
        ActivityController<GameActivity> controller = TestGame.launch();
        GameActivity activity = controller.get();
        click(activity, R.id.entrance_conscription);
        TextView soldiers = (TextView) activity.findViewById(R.id.conscription_soldiers);
        TextView num = (TextView) activity.findViewById(R.id.conscription_num);
        SeekBar seek = (SeekBar) activity.findViewById(R.id.conscription_seek);
        // 2000 of 5000 soldiers; the default amount of 3000 fills to the cap and costs 3000 × 10 =
        // 30000 silver.
        assertEquals("兵力：2000/5000", soldiers.getText().toString());
        assertEquals("征兵数量：3000  消耗银币：30000", num.getText().toString());

        // 1000 soldiers cost 1000 × 10 = 10000 silver.
        seek.setProgress(1000);
        assertEquals("征兵数量：1000  消耗银币：10000", num.getText().toString());
        click(activity, R.id.conscription_confirm);
        assertEquals("征兵成功，兵力增加1000", toast());
        assertEquals("兵力：3000/5000", soldiers.getText().toString());
        // 500000 - 10000 = 490000 silver.
        assertEquals(490000, GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getSilver());
        // The slider maximum becomes the room left: 5000 - 3000 = 2000.
        assertEquals(2000, seek.getMax());

        // The second confirm adds 2000 and reaches the cap, after which the button disables.
        click(activity, R.id.conscription_confirm);
        assertEquals("兵力：5000/5000", soldiers.getText().toString());
        assertFalse(activity.findViewById(R.id.conscription_confirm).isEnabled());

        click(activity, R.id.conscription_close);
        // Closing removes the panel, so its views are no longer found.
        assertNull(activity.findViewById(R.id.conscription_soldiers));
        controller.destroy();
    }
}
