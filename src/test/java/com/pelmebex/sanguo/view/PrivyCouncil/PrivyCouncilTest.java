/*
 * Drives the privy council screen through the launched game and its server. Each test starts a
 * fresh game, opens the screen from its entrance and destroys the activity afterwards. Assertions
 * read the shown texts and toasts, whether a message box is still open, and the server's saved
 * state, so a refusal can be checked both on screen and as an unchanged server value. The tests
 * cover levels, single and tenfold upgrades, the level cap, garrisons, choosing a general and
 * donations.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AdapterView;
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
public class PrivyCouncilTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        // Every test starts on the privy council screen of a fresh game.
        click(activity, R.id.entrance_privy_council);
    }

    @After
    public void close() {
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean dialogShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The tests use this to show that a refusal came before any message box opened.
        return d != null && d.isShowing();
    }

    private void item(int id, int n) throws InterruptedException {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
        // getChildAt counts only the cells on screen, so the position is shifted by the first
        // visible one.
        list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
        TestGame.settle();
    }

    private static JSONObject state(String key) throws Exception {
        return TestGame.server().state().getJSONObject(key);
    }

    /**
     * Level of department dept in the server's saved model, read from provydep.dprt.
     */
    private static int level(int dept) throws Exception {
        return state("model").getJSONObject("provydep").getJSONArray("dprt").getJSONObject(dept).getInt("lv");
    }

    @Test
    public void mainScreenShowsLevelsAndOneDepartmentsButtons() throws Exception {
        // Each label reads the level, then the number of stationed generals.
        assertEquals("30级 武将0", text(R.id.privy_yaoguan_level));
        assertEquals("5级 武将0", text(R.id.privy_tianquang_level));
        // The donation button animates while donations are left.
        assertTrue(((AnimationDrawable) activity.findViewById(R.id.privy_juanxiang).getBackground()).isRunning());

        click(activity, R.id.privy_kaiyang);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.privy_kaiyang_ll).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.privy_yaoguanbu_ll).getVisibility());
        click(activity, R.id.privy_tianshu);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.privy_kaiyang_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.privy_tianshu_ll).getVisibility());

        View screen = activity.findViewById(R.id.privy_close);
        // Climbs from the close button to the screen view itself, whose own click hides the open
        // department's buttons.
        while (!(screen instanceof PrivyCouncilView)) {
            screen = (View) screen.getParent();
        }
        screen.performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.privy_tianshu_ll).getVisibility());
    }

    @Test
    public void upgradeOnceAndTenTimesSpendsAndRaisesTheLevel() throws Exception {
        click(activity, R.id.privy_yaoguan);
        click(activity, R.id.privy_yaoguanbu_updata_bt);
        assertEquals("70", text(R.id.privy_soldier_num));
        assertEquals("拥有：兵牌：1000 帅印：500 玉玺：50", text(R.id.privy_resource_num));

        // One level takes 70 兵牌, so 1000 becomes 930.
        click(activity, R.id.privy_updata_bt1);
        assertEquals("升级成功", toast());
        assertEquals("31级 武将0", text(R.id.privy_yaoguan_level));
        assertEquals("72", text(R.id.privy_soldier_num));
        assertEquals("拥有：兵牌：930 帅印：465 玉玺：46", text(R.id.privy_resource_num));

        click(activity, R.id.privy_updata_bt10);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("升10级成功", toast());
        assertEquals("41级 武将0", text(R.id.privy_yaoguan_level));
        // The ten levels took 810 兵牌 (930 to 120), 405 帅印 and 41 玉玺.
        assertEquals("拥有：兵牌：120 帅印：60 玉玺：5", text(R.id.privy_resource_num));

        // Ten more levels would cost 1010 seals.
        click(activity, R.id.privy_updata_bt10);
        assertEquals("兵牌不足", toast());
        // Refused on the client: no message box opens and the server level stays at 41.
        assertFalse(dialogShowing());
        assertEquals(41, level(0));
    }

    @Test
    public void upgradeStopsAtTheLevelCap() throws Exception {
        click(activity, R.id.privy_yuheng);
        click(activity, R.id.privy_yuheng_updata_bt);
        // At the cap the cost label is empty and an upgrade is refused.
        assertEquals("", text(R.id.privy_soldier_num));
        click(activity, R.id.privy_updata_bt1);
        assertEquals("已达等级上限", toast());

        click(activity, R.id.function_panel_close);
        click(activity, R.id.privy_kaiyang);
        click(activity, R.id.privy_kaiyang_updata_bt);
        click(activity, R.id.privy_updata_bt10);
        assertEquals("即将达到等级上限，无法连升10级！", toast());
        assertFalse(dialogShowing());
        // Neither refusal reached the server: department 1 stays at 95, five short of 100, and
        // department 2 stays at 100.
        assertEquals(95, level(1));
        assertEquals(100, level(2));
    }

    @Test
    public void garrisonStationsOpensAndWithdraws() throws Exception {
        click(activity, R.id.privy_yaoguan);
        click(activity, R.id.privy_yaoguanbu_enter_bt);
        // Slot 3 is locked and costs 100 gold to open.
        assertEquals("100金\n开启位置", text(R.id.privy_enten_gen_3_iv_na));

        click(activity, R.id.privy_enter_bt1);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("一键驻将成功！", toast());
        // The one-tap garrison fills the three open slots out of seven.
        assertEquals("入驻武将：3/7", text(R.id.privy_enter_gen_num));
        assertEquals("评分： 301", text(R.id.privy_enten_gen_0_tv));
        assertEquals("普攻：440 +132", text(R.id.privy_enter_zhanggong));
        // The count on the main screen follows the garrison.
        assertEquals("30级 武将3", text(R.id.privy_yaoguan_level));
        // The pushed departments reach the generals' attributes.
        assertEquals(440 + 132, GameModel.getInstance().getModelDataRoot().getGeneralModelData()
                .getActiveGeneral(3).getPrivyCouncilAdd(0));

        click(activity, R.id.privy_enter_bt1);
        // With every open slot taken, the one-tap garrison is refused without a box.
        assertEquals("没有可用的驻守武将位置！", toast());
        assertFalse(dialogShowing());

        click(activity, R.id.privy_enten_gen_6_iv);
        assertEquals("金币不足", toast());
        assertFalse(dialogShowing());
        click(activity, R.id.privy_enten_gen_3_iv);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("开启成功", toast());
        assertEquals("选择武将", text(R.id.privy_enten_gen_3_iv_na));
        // The 100 gold to open slot 3 leaves 900.
        assertEquals(900, GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold());

        click(activity, R.id.privy_enter_bt2);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("所有驻守武将撤离成功！", toast());
        assertEquals("入驻武将：0/7", text(R.id.privy_enter_gen_num));
        click(activity, R.id.privy_enter_bt2);
        // With nobody stationed, withdrawal is refused without a box.
        assertEquals("没有可撤换的已驻守武将！", toast());
        assertFalse(dialogShowing());
    }

    @Test
    public void chosenGeneralIsStationedInTheSlot() throws Exception {
        click(activity, R.id.privy_yaoguan);
        click(activity, R.id.privy_yaoguanbu_enter_bt);
        click(activity, R.id.privy_enten_gen_0_iv);
        click(activity, R.id.privy_changegen_bt);
        // Confirming with no general picked is refused.
        assertEquals("请选择目标武将", toast());

        // The grid runs from the highest id: general 15 is not active and is asked for (806); 3 is active.
        item(R.id.privy_changegen_gridview, 0);
        // Cell 0 is general 15, whose details come from the server; cell 3 is general 3.
        assertEquals("星级： 1", text(R.id.privy_changegen_lv));
        assertEquals("评分： 285", text(R.id.privy_changegen_pingfen));
        item(R.id.privy_changegen_gridview, 3);
        assertEquals("统： 102", text(R.id.privy_changegen_tong));
        assertEquals("评分： 301", text(R.id.privy_changegen_pingfen));

        click(activity, R.id.privy_changegen_bt);
        // Stationing closes the choice screen.
        assertNull(activity.findViewById(R.id.privy_changegen_title));
        assertEquals("评分： 301", text(R.id.privy_enten_gen_0_tv));
        assertEquals("入驻武将：1/7", text(R.id.privy_enter_gen_num));

        click(activity, R.id.privy_enten_gen_1_iv);
        AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.privy_changegen_gridview);
        // General 3, now stationed, shows the department's name 摇光 on its cell.
        TextView name = (TextView) grid.getChildAt(3).findViewById(R.id.privy_changen_item_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("摇光", name.getText().toString());
    }

    @Test
    public void tappedCellsGeneralIsStationedAfterTheRosterIsPushed() throws Exception {
        click(activity, R.id.privy_yaoguan);
        click(activity, R.id.privy_yaoguanbu_enter_bt);
        click(activity, R.id.privy_enten_gen_0_iv);
        // The roster comes again in the server's order while the grid (15, 14, 4, 3, 2, 1) is open.
        GameModel.getInstance().update("{\"ge\":{\"crl\":[1,2,3,4,14,15]}}");

        // The tap must station the cell's shown general, 3, not the fourth entry of the pushed
        // order.
        item(R.id.privy_changegen_gridview, 3);
        assertEquals("统： 102", text(R.id.privy_changegen_tong));
        click(activity, R.id.privy_changegen_bt);
        // The server's first garrison slot of department 0 now holds general 3.
        assertEquals(3, state("model").getJSONObject("provydep").getJSONArray("dprt").getJSONObject(0)
                .getJSONArray("gl").getJSONObject(0).getInt("gid"));
    }

    @Test
    public void donationSpendsTheResourceAndGainsSeals() throws Exception {
        click(activity, R.id.privy_juanxiang);
        // Three donations are left today.
        assertEquals("今日可捐献次数： 3", text(R.id.privy_donate_num));
        click(activity, R.id.privy_donate_bt);
        assertEquals("请选择捐献资源", toast());

        item(R.id.privy_donate_lv1, 0);
        click(activity, R.id.privy_donate_bt);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("获得了 50兵牌", toast());
        assertEquals("今日可捐献次数： 2", text(R.id.privy_donate_num));
        // The donation gave 50 兵牌, so 1000 became 1050.
        assertEquals("当前拥有：兵牌： 1050 帅印： 500 玉玺： 50", text(R.id.privy_donate_res_num));
        assertEquals("400000", text(R.id.dontae_item_2));

        // Honour: 200 held, 500 asked.
        item(R.id.privy_donate_lv2, 1);
        click(activity, R.id.privy_donate_bt);
        assertEquals("荣誉值不足", toast());
        // The refused donation kept the server's count at 2.
        assertEquals(2, state("privyCouncil").getInt("rdt"));
    }

    @Test
    public void noDonationLeftIsRefusedBeforeSending() throws Exception {
        // Sets the server's donation count to 0, then reopens the screen so the client reads it.
        state("privyCouncil").put("rdt", 0);
        click(activity, R.id.privy_close);
        click(activity, R.id.entrance_privy_council);
        // With no donation left the button no longer animates.
        assertFalse(((AnimationDrawable) activity.findViewById(R.id.privy_juanxiang).getBackground()).isRunning());

        click(activity, R.id.privy_juanxiang);
        item(R.id.privy_donate_lv1, 0);
        click(activity, R.id.privy_donate_bt);
        assertEquals("今日捐献次数已用完", toast());
        assertFalse(dialogShowing());
        // The server's pi.sv still reads 500000, so no donation reached it.
        assertEquals(500000, state("model").getJSONObject("pi").getInt("sv"));
    }
}
