/*
 * Checks the main-screen entrances that open or refuse game pages depending on player figures,
 * which tests write into the client model and then click. An opened page is recognised by the
 * caption of the first tab of its page card. The tavern entrance is recognised instead by message
 * -8200 reaching a probe bound through BindManager. The order of refusal messages shows which
 * figure is checked first.
 */
package com.pelmebex.sanguo.view.active;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.model.GameModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActiveEntranceTest {

    /**
     * Created per test by open and destroyed by close.
     */
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    private void player(String json) {
        // Only the keys given change: after ol 55, a later update of lv alone keeps ol at 55, as
        // the tavern opening at lv 100 shows.
        GameModel.getInstance().update("{\"pi\":" + json + "}");
    }

    /** The title of the page card on screen. */
    private String page() {
        // The first child of the tab bar must be a Button.
        return ((Button) ((LinearLayout) activity.findViewById(R.id.page_card_tabs)).getChildAt(0)).getText().toString();
    }

    @Test
    public void theEntranceOpensTheActivityPageAndHidesBelowStep1000() throws Exception {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.active_entrance).getVisibility());
        click(activity, R.id.active_entrance);
        assertEquals("活跃奖励", page());
        // Back closes the page so the entrance itself can be checked again.
        activity.onBackPressed();

        // A gs of 500 hides the entrance without any click, so its visibility follows model
        // updates.
        player("{\"gs\":500}");
        assertEquals(View.GONE, activity.findViewById(R.id.active_entrance).getVisibility());
    }

    /**
     * Records whether message -8200 reached it; isBindValid returning true keeps the binding live.
     */
    public static class Probe implements IBindable {
        boolean tavern;

        @Override
        public boolean isBindValid() {
            return true;
        }

        @BindToMessage(-8200)
        public void tavern(Message m) {
            tavern = true;
        }
    }

    @Test
    public void theTavernAndTheDonationPageCheckTheirLevels() throws Exception {
        Probe probe = new Probe();
        // Bound before any click so a message sent by the entrance can be seen.
        BindManager bindings = new BindManager(probe);
        bindings.bindIBindableToMessage(probe);

        // With ol 54 and lv 99 both short, the ol message is shown, so ol is checked before lv.
        player("{\"ol\":54,\"lv\":99}");
        click(activity, R.id.entrance_wine_shop);
        assertEquals("威望官职55级可以进入名将酒肆", toast());
        player("{\"ol\":55}");
        click(activity, R.id.entrance_wine_shop);
        assertEquals("主城100级可以进入名将酒肆", toast());
        click(activity, R.id.entrance_privy_donate);
        assertEquals("主城100级可以进入捐献处", toast());
        // The two refusals sent nothing to the tavern handler.
        assertFalse(probe.tavern);

        player("{\"lv\":100}");
        click(activity, R.id.entrance_wine_shop);
        assertTrue(probe.tavern);
        click(activity, R.id.entrance_privy_donate);
        assertEquals("捐献处", page());
        // Unbinds the probe so it does not stay registered after the test.
        bindings.unbindAll();
    }
}
