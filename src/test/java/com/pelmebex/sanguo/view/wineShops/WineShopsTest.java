/*
 * Checks the wine shop's tabbed cards. Searches spend prestige or gold and exchanges trade one
 * wine for another. An advance turns an unrecruited general into a stronger one for wine, and a
 * demotion turns a general back for wine. The evolution list is checked too. Each test launches
 * the activity. open taps the entrance, then the tab whose text matches. card() finds the visible
 * card, and text, clickCard and select look up views inside it, so ids shared by several cards
 * resolve in the one on show. Server fields and model pushes set up refusals, and the asserts
 * compare labels, toasts, dialog texts and the client model's general lists.
 */
package com.pelmebex.sanguo.view.wineShops;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.dialogText;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.ModelDataRoot;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WineShopsTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void launch() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Clicks every tab button whose text equals tab, not just the first. Every child must be a
     * Button or the cast fails. Settling afterwards lets the page's replies arrive.
     */
    private void open(String tab) throws Exception {
        click(activity, R.id.entrance_wine_shop);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.page_card_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((Button) tabs.getChildAt(i)).getText().toString().equals(tab)) {
                tabs.getChildAt(i).performClick();
            }
        }
        TestGame.settle();
    }

    /** The card on show. */
    private View card() {
        // Returns the first VISIBLE child of the content area. If none is visible, the test fails
        // with an AssertionError rather than getting a null.
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.page_card_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return content.getChildAt(i);
            }
        }
        throw new AssertionError("no card shown");
    }

    private String text(int id) {
        return ((TextView) card().findViewById(id)).getText().toString();
    }

    private void clickCard(int id) throws Exception {
        card().findViewById(id).performClick();
        TestGame.settle();
    }

    /**
     * Clicks with a null view and uses the row as both position and id.
     */
    private void select(int list, int row) throws Exception {
        ((ListView) card().findViewById(list)).performItemClick(null, row, row);
        TestGame.settle();
    }

    private ModelDataRoot model() {
        return GameModel.getInstance().getModelDataRoot();
    }

    @Test
    public void searchesAndExchangesChangeTheStock() throws Exception {
        open("古窖寻酒");
        assertEquals("3000", text(R.id.wineshop_qingmei_tv));
        assertEquals("5/30", text(R.id.wineshop_one_num));

        // A normal search adds 100 qingmei (3000 to 3100) and uses one of the day's counts (5/30
        // to 4/30).
        clickCard(R.id.wineshop_one_bt);
        assertEquals("获得100青梅酒", toast());
        assertEquals("3100", text(R.id.wineshop_qingmei_tv));
        assertEquals("4/30", text(R.id.wineshop_one_num));
        assertEquals(188500, model().getPlayerInfoData().getWeiwang());

        // The advanced search asks first. Confirming costs 20 gold (1000 to 980) and adds 20
        // dukang.
        clickCard(R.id.wineshop_two_bt);
        assertEquals("你确定花费20金币进行高级寻酒吗？", dialogText());
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("获得20杜康酒", toast());
        assertEquals("10220", text(R.id.wineshop_dukang_tv));
        assertEquals(980, model().getPlayerInfoData().getGold());

        // The confirmed exchange takes 1000 qingmei and gives 20 dukang: qingmei goes from 3100 to
        // 2100 and dukang from 10220 to 10240.
        clickCard(R.id.wineshop_three_bt);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("获得20个杜康酒", toast());
        assertEquals("2100", text(R.id.wineshop_qingmei_tv));
        assertEquals("10240", text(R.id.wineshop_dukang_tv));
    }

    @Test
    public void searchesAreRefusedWithoutGoldPrestigeOrCount() throws Exception {
        open("古窖寻酒");
        // Prestige is set to 3000 on both the server and the client, with 19 gold, one short of
        // the 20 the advanced search costs. Its count stays 30/30.
        TestGame.server().model().getJSONObject("pi").put("ww", 3000);
        GameModel.getInstance().update("{\"pi\":{\"gl\":19,\"ww\":3000}}");
        clickCard(R.id.wineshop_two_bt);
        assertEquals("金币不足", toast());
        assertEquals("30/30", text(R.id.wineshop_two_num));

        // 3000 prestige covers two normal searches (5/30 to 3/30), and the third is refused.
        clickCard(R.id.wineshop_one_bt);
        clickCard(R.id.wineshop_one_bt);
        clickCard(R.id.wineshop_one_bt);
        assertEquals("威望不足", toast());
        assertEquals("3/30", text(R.id.wineshop_one_num));

        // The day's counts run out on the server; the next reply (after an exchange) tells the card.
        TestGame.server().state().getJSONObject("wineShop").put("rta", new JSONArray("[0,0]"));
        // The exchange takes 1000 from 3200 qingmei (3000 plus two searches of 100), leaving 2200.
        // Its reply carries the emptied counts, so the next normal search is refused and qingmei
        // stays 2200.
        clickCard(R.id.wineshop_three_bt);
        click(activity, R.id.dialog_btn_confirm);
        clickCard(R.id.wineshop_one_bt);
        assertEquals("今日普通寻酒次数已用完", toast());
        assertEquals("2200", text(R.id.wineshop_qingmei_tv));
    }

    @Test
    public void advanceTurnsAnUnrecruitedGeneralIntoItsTarget() throws Exception {
        open("古窖寻酒");
        // Gets the single unit of the third wine that the advance costs.
        clickCard(R.id.wineshop_four_bt);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("获得1个九酝春", toast());

        open("武将进阶");
        assertEquals("武圣关羽", text(R.id.winegeninfo_generalName2));
        assertEquals("进阶消耗:青梅酒2000   杜康酒100   九酝春1", text(R.id.winegenup_expend_tv));
        // Confirming the advance adds raw id 11 to the recruitable list and leaves three rows,
        // with 诸葛亮 now selected.
        clickCard(R.id.winegenup_bt);
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("进阶成功！获得武将武圣关羽，是否前去招募界面？", dialogText());
        assertTrue(model().getGeneralModelData().getCanRecruitGeneralRawIdList().contains(11));
        assertEquals(3, ((ListView) card().findViewById(R.id.winegen_lv)).getCount());
        assertEquals("诸葛亮", text(R.id.winegeninfo_generalName));
    }

    @Test
    public void advanceIsRefusedForEachUnmetCondition() throws Exception {
        open("武将进阶");
        // The first row is refused for materials in a dialog. The next three are refused by toast:
        // unmet progress, a target already owned, and a general already recruited.
        clickCard(R.id.winegenup_bt);
        assertEquals("进阶需要消耗2000青梅酒,100杜康酒,1九酝春,材料不足，进阶失败", dialogText());
        select(R.id.winegen_lv, 1);
        clickCard(R.id.winegenup_bt);
        assertEquals("未满足征战进度条件", toast());
        select(R.id.winegen_lv, 2);
        clickCard(R.id.winegenup_bt);
        assertEquals("已拥有该进阶武将！", toast());
        select(R.id.winegen_lv, 3);
        clickCard(R.id.winegenup_bt);
        assertEquals("只能进阶未招募的武将", toast());
    }

    @Test
    public void demotionAsksForOkAndGivesWineBack() throws Exception {
        open("武将降阶");
        // Row 1's lower general is already owned, so that demotion is refused.
        select(R.id.winegen_lv_drop, 1);
        clickCard(R.id.winegenup_bt_drop);
        assertEquals("已拥有该降阶武将！", toast());

        select(R.id.winegen_lv_drop, 0);
        assertEquals("降阶获得：青梅酒2000   杜康酒120   九醝春1", text(R.id.winegenup_expend_tv));
        clickCard(R.id.winegenup_bt_drop);
        // The demotion asks for typed confirmation. "no" is refused, and " OK " with its spaces is
        // accepted.
        EditText input = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_et_input);
        input.setText("no");
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("输入错误，请重新输入", toast());
        input.setText(" OK ");
        click(activity, R.id.dialog_btn_confirm);
        assertEquals("美周郎降阶成功！\n获得2000青梅酒，120杜康酒，1九醝春。", dialogText());
        assertEquals(1, ((ListView) card().findViewById(R.id.winegen_lv_drop)).getCount());
        // The demotion returns 2000 qingmei, so the search card later shows 5000 against the
        // starting 3000. The drop list falls to one row, and raw id 5 becomes recruitable.
        assertTrue(model().getGeneralModelData().getCanRecruitGeneralRawIdList().contains(5));

        open("古窖寻酒");
        assertEquals("5000", text(R.id.wineshop_qingmei_tv));
    }

    @Test
    public void demotionDropsTheGeneralItsDialogNamedThoughTheListRefreshed() throws Exception {
        // 12 unrecruited and its lower general not owned: rows 12, 美周郎 (15), 14
        TestGame.server().model().getJSONObject("ge").put("crl", new JSONArray("[1,3,4,12,14,15]"));
        GameModel.getInstance().update("{\"ge\":{\"crl\":[1,3,4,12,14,15]}}");
        open("武将降阶");
        select(R.id.winegen_lv_drop, 1);
        clickCard(R.id.winegenup_bt_drop);
        // Pushed while the confirm dialog is open, refreshing the list under it.
        GameModel.getInstance().update("{\"ge\":{\"gm\":6}}");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_et_input)).setText("OK");
        click(activity, R.id.dialog_btn_confirm);
        // The demoted general's lower id 5 is added and 12 is still listed, so the refresh did not
        // move the demotion onto another row.
        assertTrue(model().getGeneralModelData().getCanRecruitGeneralRawIdList().contains(5));
        assertTrue(model().getGeneralModelData().getCanRecruitGeneralRawIdList().contains(12));
    }

    @Test
    public void evolutionListComparesBothGenerals() throws Exception {
        open("进阶列表");
        ListView list = (ListView) card().findViewById(R.id.wine_evolution_lv);
        assertEquals(3, list.getCount());
        // Builds row 2 afresh from the adapter with no convert view and taps its
        // wine_evolution_item_four view. The info panel must then open with both generals and the
        // advance cost.
        View row = list.getAdapter().getView(2, null, list);
        row.findViewById(R.id.wine_evolution_item_four).performClick();
        TestGame.settle();
        assertEquals(View.VISIBLE, card().findViewById(R.id.wine_evolution_info_rl).getVisibility());
        assertEquals("赵云", text(R.id.winegeninfo_generalName));
        assertEquals("常胜赵云", text(R.id.winegeninfo_generalName2));
        assertEquals("进阶消耗:青梅酒2000   杜康酒100   九醅春1", text(R.id.winegenup_expend_tv));
    }

    @Test
    public void rebuildsLeaveTheModelsListsWhole() throws Exception {
        open("武将进阶");
        open("武将降阶");
        // Two pushes for the same general with different glv, made while both cards exist. After
        // the rebuilds the lists must hold exactly these ids, none dropped or repeated, and the
        // drop list two rows.
        GameModel.getInstance().update("{\"ge\":{\"agl\":[{\"rid\":3,\"glv\":61}]}}");
        GameModel.getInstance().update("{\"ge\":{\"agl\":[{\"rid\":3,\"glv\":62}]}}");
        TestGame.settle();
        assertEquals(Arrays.asList(1, 2, 3, 4, 14, 15),
                model().getGeneralModelData().getCanRecruitGeneralRawIdList());
        assertEquals(Arrays.asList(3, 14), model().getGeneralModelData().getRecruitedGeneralRawIdList());
        assertEquals(2, ((ListView) card().findViewById(R.id.winegen_lv_drop)).getCount());
    }
}
