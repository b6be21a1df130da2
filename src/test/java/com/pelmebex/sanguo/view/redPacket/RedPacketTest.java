/*
 * Covers the red packet page: sending packets on a chosen channel for recharge points, grabbing
 * packets on the frontline tab, and exchanging earned points on the rank tab. open launches the
 * activity and opens the page, so every test starts on it. The helpers switch tabs by visible
 * title, find a list line by part of its text, and fire a clickable span inside such a line. Each
 * helper settles afterwards so that server replies are handled before the asserts. Tests push
 * model changes with GameModel.update to reach refusals that must stop before any confirm dialog.
 */
package com.pelmebex.sanguo.view.redPacket;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.ModelDataRoot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        click(activity, R.id.entrance_red_packet);
    }

    @After
    public void close() {
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ModelDataRoot model() {
        return GameModel.getInstance().getModelDataRoot();
    }

    /**
     * Finds the tab by its exact title anywhere in the window, then settles so that content loaded
     * by the switch is in place.
     */
    private void tab(String title) throws Exception {
        clickText(activity.getWindow().getDecorView(), title);
        TestGame.settle();
    }

    /**
     * Depth-first search over the view tree that clicks the first TextView whose whole text equals
     * title. It returns performClick's result, so a match with no click listener returns false and
     * the search moves on to later matches. With no match anywhere it returns false and the tab
     * stays as it was.
     */
    private static boolean clickText(View v, String title) {
        if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), title)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The line of the list that holds the text, or null. */
    private TextView line(int listId, String part) {
        // Every child of the list is cast to TextView, so the list must hold only text lines. The
        // first line containing part wins.
        ViewGroup list = (ViewGroup) activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i);
            if (t.getText().toString().contains(part)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Fires the n-th ClickableSpan of the line directly, as a tap on that link would. An n out of
     * range throws.
     */
    private void tapLink(TextView t, int n) throws Exception {
        Spanned s = (Spanned) t.getText();
        s.getSpans(0, s.length(), ClickableSpan.class)[n].onClick(t);
        TestGame.settle();
    }

    @Test
    public void sendSpendsPointsAndShowsOnTheFrontline() throws Exception {
        // Four children in the layout once the data has arrived. The 20-packet starts at 200
        // points, and 1000 points are held.
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.red_packet_layout)).getChildCount());
        assertEquals("200积分", text(R.id.red_packet_integral_20));
        assertEquals("拥有充值积分:1000", text(R.id.red_packet_own_integral));
        assertTrue(text(R.id.red_packet_send_time).startsWith("活动时间："));

        // Picking the world channel reprices the buttons to 160 for 20 and 400 for 50.
        click(activity, R.id.red_packet_world_img);
        assertEquals("160积分", text(R.id.red_packet_integral_20));
        assertEquals("400积分", text(R.id.red_packet_integral_50));
        click(activity, R.id.red_packet_btn_50);
        click(activity, R.id.dialog_btn_confirm);

        assertEquals("红包发放成功！", toast());
        // The 1000 held minus the 400 price of a 50-packet leaves 600.
        assertEquals("拥有充值积分:600", text(R.id.red_packet_own_integral));
        // The 16 points held before (shown on the rank tab) plus 40 from this send.
        assertEquals(40 + 16, model().getRedPacketPlayerInfoModelData().getRemain_god_treasure_point());
        tab("疯抢前线");
        // The send appears both in the frontline record and in the send record, named by the
        // sending player.
        assertNotNull(line(R.id.red_packet_frontline_record, "发放金币世界红包50个！"));
        assertNotNull(line(R.id.red_packet_frontline_send_record, "刘备一掷千金,发放了50个金币红包"));
    }

    @Test
    public void sendChecksLegionCountryAndPointsBeforeTheDialog() throws Exception {
        // Pushes kid -1, an empty ln and 450 recharge points, so each button below meets a
        // different refusal.
        GameModel.getInstance().update("{\"pi\":{\"spi\":{\"kid\":-1,\"ln\":\"\"}},\"rppimd\":{\"rcrp\":450}}");
        click(activity, R.id.red_packet_btn_20);
        assertEquals("您还没有加入军团！", toast());
        // On the starting channel the 50-packet costs more than 450. It is refused for points
        // although the legion is also missing, so points are checked first. The 20-packet at 200
        // passed the points check and met the legion refusal.
        click(activity, R.id.red_packet_btn_50);
        assertEquals("充值积分不足！", toast());
        click(activity, R.id.red_packet_country_img);
        click(activity, R.id.red_packet_btn_20);
        assertEquals("加入国家以后才可以发红包哦！", toast());
        // On world the 50-packet costs 400, within 450, so the country check is what refuses it.
        click(activity, R.id.red_packet_world_img);
        click(activity, R.id.red_packet_btn_50);
        assertEquals("加入国家以后才可以发红包哦！", toast());
        // None of these refusals opened a dialog or spent points: 450 remain.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(450, model().getRedPacketPlayerInfoModelData().getRemain_charge_reward_point());
    }

    @Test
    public void channelPickedBeforeTheRowsArriveIsPricedWhenTheyDo() throws Exception {
        // Closes the page that open showed, so the entrance can be tapped again under delayed
        // replies.
        click(activity, R.id.page_card_close);
        // The server answers only after the player has opened the page and picked the world.
        TestGame.tapBeforeReplies(activity, R.id.entrance_red_packet, R.id.red_packet_world_img);
        // The world channel picked before the rows arrived is applied once they do, giving world
        // prices instead of the starting ones.
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.red_packet_layout)).getChildCount());
        assertEquals("160积分", text(R.id.red_packet_integral_20));
        assertEquals("400积分", text(R.id.red_packet_integral_50));
    }

    @Test
    public void frontlineGrabsPagesAndOpensThePacketTips() throws Exception {
        tab("疯抢前线");
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.red_packet_frontline_grab_record)).getChildCount());
        TextView packet = line(R.id.red_packet_frontline_send_record, "张飞一掷千金");
        assertTrue(packet.getText().toString().endsWith("【抢红包】"));
        // Link 1 of the line is the grab link. After the grab, the line's label changes and a grab
        // record naming the player appears.
        tapLink(packet, 1);
        assertTrue(packet.getText().toString().endsWith("【抢过了】"));
        assertNotNull(line(R.id.red_packet_frontline_grab_record, "刘备抢到了张飞发放的蓝命魂红包！"));
        // The 120 held before plus 50 from the grabbed packet.
        assertEquals(120 + 50, model().getResourceModelData().getBs());

        // Page 2 holds two send records. A second next tap followed by the last-page tap must end
        // on page 1.
        click(activity, R.id.red_packet_frontline_nextPage);
        assertEquals("第2页", text(R.id.red_packet_frontline_currentPage));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.red_packet_frontline_send_record)).getChildCount());
        click(activity, R.id.red_packet_frontline_nextPage);
        click(activity, R.id.red_packet_frontline_lastPage);
        assertEquals("第1页", text(R.id.red_packet_frontline_currentPage));

        // Link 0 of a frontline line opens that packet's tips panel with its count and reward.
        tapLink(line(R.id.red_packet_frontline_record, "【发红包】"), 0);
        assertEquals("17/20个", text(R.id.red_packet_tips_price));
        assertEquals("10", text(R.id.red_packet_tips_reward_txt));
    }

    @Test
    public void grabWithoutACountryIsRefused() throws Exception {
        tab("疯抢前线");
        // Pushed after the tab loaded, so the grab is checked against the current model. It is
        // refused, the label stays and bs stays 120.
        GameModel.getInstance().update("{\"pi\":{\"spi\":{\"kid\":-1}}}");
        TextView packet = line(R.id.red_packet_frontline_send_record, "张飞一掷千金");
        tapLink(packet, 1);
        assertEquals("加入国家以后才可以抢红包哦！", toast());
        assertTrue(packet.getText().toString().endsWith("【抢红包】"));
        assertEquals(120, model().getResourceModelData().getBs());
    }

    @Test
    public void rankShowsTwoColumnsAndTheOwnLineThenOpensTheExchange() throws Exception {
        // Three rows, and the player at rank 4 with 56 earned and 16 left. The exchange below pays
        // from the 16.
        tab("财神榜单");
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.red_paacket_rank_listview);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("财神排名:4", text(R.id.red_packet_rank_ranking));
        assertEquals("获得财神点:56", text(R.id.red_packet_rank_get_point));
        assertEquals("当前财神点:16", text(R.id.red_packet_rank_current_point));

        // Opening the exchange shows item 0 selected, with unlimited stock.
        click(activity, R.id.red_packet_rank_exchange);
        assertEquals("铜财神宝", text(R.id.red_packet_exchange_selectedTxt));
        assertEquals("打开获得20金币", text(R.id.red_packet_exchange_desc));
        assertEquals("数量:无限", text(R.id.red_packet_exchange_number));
    }

    @Test
    public void exchangePaysWithThePointsLeftAndStopsAtAnEmptyStock() throws Exception {
        tab("财神榜单");
        click(activity, R.id.red_packet_rank_exchange);
        AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.red_packet_exchange_gridViwe);

        // 40 points is less than the 56 earned but more than the 16 left: refused before sending.
        grid.performItemClick(null, 3, 0);
        assertEquals("单价:40", text(R.id.red_packet_exchange_price));
        activity.findViewById(R.id.red_packet_exchange_btn).performClick();
        assertEquals("财神点不足！", toast());

        // Item 0 costs 10 of the 16 points, leaving 6 on both the exchange and rank tabs. It gives
        // 20 gold, so gold goes from 1000 to 1020.
        grid.performItemClick(null, 0, 0);
        click(activity, R.id.red_packet_exchange_btn);
        assertEquals("兑换成功,获得了20金币", toast());
        assertEquals("当前财神点:6", text(R.id.red_packet_exchange_point));
        assertEquals("当前财神点:6", text(R.id.red_packet_rank_current_point));
        assertEquals(1020, model().getPlayerInfoData().getGold());

        // Pushes rgtp 500 with position 6 of tgrgl as 0. Item 6 is then refused with the
        // empty-stock message, not the points one.
        GameModel.getInstance().update("{\"rppimd\":{\"rgtp\":500,\"tgrgl\":[-1,-1,-1,5,5,5,0,1,1]}}");
        grid.performItemClick(null, 6, 0);
        click(activity, R.id.red_packet_exchange_btn);
        assertEquals("已经全部领完了！", toast());
        // Closing the exchange removes its views from the hierarchy.
        click(activity, R.id.red_packet_exchange_close);
        assertEquals(null, activity.findViewById(R.id.red_packet_exchange_btn));
    }
}
