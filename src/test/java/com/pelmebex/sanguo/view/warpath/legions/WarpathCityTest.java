/*
 * Checks the warpath city page's junling purchase and cooldown against the test server. Each test
 * launches its own activity and opens the page, and close destroys it. A buy goes through a menu
 * of amounts and then a priced confirm dialog. Refusal cases push values into the client model
 * with GameModel.update, and the server model, read through pi, shows that no buy reached it. The
 * cooldown test advances the main looper to watch the countdown text.
 */
package com.pelmebex.sanguo.view.warpath.legions;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.dialogText;
import static com.pelmebex.sanguo.TestGame.player;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WarpathCityTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    private void open() throws Exception {
        click(activity, R.id.entrance_warpath_city);
    }

    /**
     * The server's own pi object, which differs from the client model. A buy refused before
     * sending leaves jl here unchanged.
     */
    private JSONObject pi() throws Exception {
        return TestGame.server().model().getJSONObject("pi");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void tenOrdersCostTheSumOfTheirPricesAndTheGridDoesNotRepeat() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        open();
        GridView grid = (GridView) activity.findViewById(R.id.warpath_city_layArmy);
        // Fourteen army entries after opening. A second copy of message 1731 is sent and settled,
        // and the count must stay 14, so the repeated reply does not append rows.
        assertEquals(14, grid.getAdapter().getCount());
        GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(1731), 11731);
        TestGame.settle();
        assertEquals(14, ((GridView) activity.findViewById(R.id.warpath_city_layArmy)).getAdapter().getCount());

        click(activity, R.id.warpath_city_ivBuyJunlingBtn);
        // define5 buys ten orders, whose prices add up to 30 gold.
        click(activity, R.id.dialog_btn_define5);
        assertEquals("您是否花费30金币购买10个军令？", dialogText());
        click(activity, R.id.dialog_btn_confirm);

        assertEquals("购买军令成功", toast());
        assertEquals(18, player().getJunling());
        // 8 + 10 orders, and 1000 − 30 gold.
        assertEquals(970, player().getGold());
        assertEquals("18", text(R.id.warpath_city_tvJunLingValue));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.warpath_city_ivBuyJunlingBtn).getVisibility());
    }

    @Test
    public void refusalsBeforeABuy() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        open();
        click(activity, R.id.warpath_city_ivBuyJunlingBtn);

        // Pushes while the buy menu is open: 25 of VIP 5's 30 bought today, then a full stock.
        GameModel.getInstance().update("{\"pi\":{\"tbj\":25}}");
        click(activity, R.id.dialog_btn_define5);
        assertEquals("可购买军令数量不足！", toast());

        // Holding 40 orders blocks define5 with its below-40 rule.
        GameModel.getInstance().update("{\"pi\":{\"jl\":40}}");
        click(activity, R.id.dialog_btn_define5);
        assertEquals("军令少于40个才可购买", toast());

        // At 50 held, define4 meets its own below-50 rule. None of the three refusals reached the
        // server, whose jl is still 8.
        GameModel.getInstance().update("{\"pi\":{\"jl\":50}}");
        click(activity, R.id.dialog_btn_define4);
        assertEquals("军令少于50个才可购买", toast());
        assertEquals(8, pi().getInt("jl"));
    }

    @Test
    public void theServersRefusalOfABuyIsToasted() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        // Only the server's gold is zeroed, so the client still offers the buy and the refusal
        // comes back in the reply. Orders stay 8.
        pi().put("gl", 0);
        open();
        click(activity, R.id.warpath_city_ivBuyJunlingBtn);
        click(activity, R.id.dialog_btn_define4);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("金币不足", toast());
        assertEquals(8, player().getJunling());
    }

    @Test
    public void theOrdersCoolDownCountsDownAndIsClearedForGold() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        open();
        // Two seconds of looper time put the countdown inside its 00:09 minute, and the clear
        // button is visible while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(R.id.warpath_city_tvJunLingCD).startsWith("00:09:"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.warpath_city_btnClearJunLingCD).getVisibility());

        click(activity, R.id.warpath_city_btnClearJunLingCD);
        assertEquals("主公，您确定花费10金币清除军令冷却时间吗？", dialogText());
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("军令冷却已清除", toast());
        // Clearing costs 10 gold (1000 to 990). One more second of looper time lets the countdown
        // update to an empty label.
        assertEquals(990, player().getGold());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", text(R.id.warpath_city_tvJunLingCD));
    }
}
