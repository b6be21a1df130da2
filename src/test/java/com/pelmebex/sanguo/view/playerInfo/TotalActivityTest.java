/*
 * Checks the total-activity panel, which lists pushed events and removes one once it ends. The
 * panel is read back as a list of names, with a star marking flashing items. TotalEventData.list
 * is read as the ids of the listed events. Events end here in three ways: time passing on the main
 * looper, a row sent as message -221, and a -211 notice arriving over a real loopback socket after
 * GameMain.connect. The last test taps grid items and checks which screen each one opens.
 */
package com.pelmebex.sanguo.view.playerInfo;

import static com.pelmebex.sanguo.TestGame.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.view.SpanNetDonate.SpanNetHelp;
import com.pelmebex.sanguo.view.playerInfo.TwoLevViewCon.TotalEventData;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TotalActivityTest {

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

    /** The panel's events: "name" of each, with a * while it flashes. */
    private List<String> panel() {
        // Only the grid's laid-out children are read, so the list matches what the grid shows.
        GridView grid = (GridView) activity.findViewById(R.id.total_activity_grid);
        List<String> events = new ArrayList<String>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            events.add(((TextView) item.findViewById(R.id.totalactivity_item_part1_Name)).getText()
                    + (item.findViewById(R.id.totalactivity_item_flash).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return events;
    }

    @Test
    public void panelListsThePushedEventsAndDropsAnEndedOne() throws Exception {
        click(activity, R.id.entrance_total_activity);
        // The donate item shows SpanNetHelp.actionDonateEnd as its name, so its expected entry is
        // built from that value.
        String donate = String.valueOf(SpanNetHelp.actionDonateEnd);
        // In the panel's order; event 5 is not the panel's, event 16 starts later.
        assertEquals(Arrays.asList("充值*", "聚宝", "充值*", donate), panel());
        // Guards the test data: the donate end must lie inside the action's start and end.
        assertTrue(SpanNetHelp.actionStart < SpanNetHelp.actionDonateEnd && SpanNetHelp.actionDonateEnd < SpanNetHelp.actionEnd);

        activity.onBackPressed();
        // 61 seconds on the main looper lets 聚宝 end before the panel is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(activity, R.id.entrance_total_activity);
        assertEquals(Arrays.asList("充值*", "充值*", donate), panel());
    }

    @Test
    public void anEndingRowOrAnEndNoticeDropsTheEvent() throws Exception {
        click(activity, R.id.entrance_total_activity);
        // A row [8, 100, 100] sent as message -221 ends one of the four events listed on opening,
        // leaving three.
        JSONArray rows = new JSONArray().put(new JSONArray().put(8).put(100).put(100));
        GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-221, rows));
        TestGame.settle();
        assertEquals(3, panel().size());
        assertEquals(Arrays.asList(20, 19, 28), TotalEventData.list);

        // The end notice as the server sends it: [-211, index].
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Port 0 lets the system pick a free port, and a backlog of 1 covers the single connection
        // from GameMain; accept blocks until GameMain connects as a client.
        GameMain.getInstance().connect("localhost", server.getLocalPort(), "u");
        Socket s = server.accept();
        OutputStream out = s.getOutputStream();
        // Ending id 20 leaves 19 and 28 in their existing order.
        out.write("[-211,20]\n".getBytes(StandardCharsets.UTF_8));
        out.flush();
        TestGame.settle();
        assertEquals(Arrays.asList(19, 28), TotalEventData.list);
        s.close();
        server.close();
    }

    @Test
    public void tappingAnEventOpensItsScreen() throws Exception {
        click(activity, R.id.entrance_total_activity);
        GridView grid = (GridView) activity.findViewById(R.id.total_activity_grid);
        // performItemClick runs the grid's item listener for position 0, the first 充值 item, which
        // opens the recharge screen.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        TestGame.settle();
        assertNotNull(activity.findViewById(R.id.recharge_activity_time));

        // The panel is opened and looked up again because the recharge screen replaced it;
        // position 2 opens a ranking list instead.
        click(activity, R.id.entrance_total_activity);
        grid = (GridView) activity.findViewById(R.id.total_activity_grid);
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        TestGame.settle();
        assertNotNull(activity.findViewById(R.id.ranklist_list));
    }
}
