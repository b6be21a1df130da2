/*
 * Checks three things about sendMsgToServerCheckWaiting, reading what the client writes from a
 * local server socket. It refuses to send a request while its reply id is awaited. It lets a
 * request with another reply id through. It allows the first request again once its reply arrives.
 */
package com.pelmebex.sanguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelmebex.sanguo.message.ProtocolDefine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GameMainTest {

    @Test
    public void checkWaitingSendsNothingWhileTheSameReplyIsAwaited() throws Exception {
        ActivityController<GameActivity> c = TestGame.launch();
        // Port 0 takes any free port on the loopback address; a backlog of one is enough for the
        // client's single connection.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        GameMain.getInstance().connect("localhost", server.getLocalPort(), "u");
        Socket s = server.accept();
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        OutputStream out = s.getOutputStream();
        // The first line is the login message carrying the user name passed to connect.
        assertEquals("[1,\"u\"]", in.readLine());

        GameMain main = GameMain.getInstance();
        assertTrue(main.sendMsgToServerCheckWaiting(ProtocolDefine.makeProtocolMsg(1601), 11601));
        assertFalse(main.sendMsgToServerCheckWaiting(ProtocolDefine.makeProtocolMsg(1601), 11601));
        assertTrue(main.sendMsgToServerCheckWaiting(ProtocolDefine.makeProtocolMsg(1600, 3), 11600));
        // Only two lines arrive, because the refused second 1601 was never written.
        assertEquals("[1601]", in.readLine());
        assertEquals("[1600,3]", in.readLine());

        out.write("[11601,0]\n".getBytes(StandardCharsets.UTF_8));
        out.flush();
        // Lets the client read and dispatch the 11601 reply before the next check.
        TestGame.settle();
        assertTrue(main.sendMsgToServerCheckWaiting(ProtocolDefine.makeProtocolMsg(1601), 11601));
        assertEquals("[1601]", in.readLine());

        s.close();
        server.close();
        c.destroy();
    }
}
