/*
 * Checks that a main-thread message reaches every handler bound to its id, whatever BindManager
 * bound it. It also checks that unbindAll on one manager stops that manager's handler while the
 * other keeps receiving.
 */
package com.pelmebex.sanguo.common;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.message.MessageFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindManagerTest {

    /**
     * Static so the separately created handlers record into one shared log.
     */
    static final List<String> calls = new ArrayList<String>();

    public static class Handler implements IBindable {
        final String name;

        Handler(String name) {
            this.name = name;
        }

        @Override
        public boolean isBindValid() {
            return true;
        }

        @BindToMessage(-77)
        public void on77(Message m) {
            // Logs the handler's name with the message payload, e.g. a:5.
            calls.add(name + ":" + m.obj);
        }

        @BindToMessage(-78)
        public void on78(Message m) {
            calls.add(name + ":78");
        }
    }

    @Test
    public void mainThreadMessageReachesEachBoundHandlerOfItsIdAndNoneAfterUnbind() throws Exception {
        Handler a = new Handler("a");
        Handler b = new Handler("b");
        BindManager ma = new BindManager(a);
        BindManager mb = new BindManager(b);
        ma.bindIBindableToMessage(a);
        mb.bindIBindableToMessage(b);

        // Message -77 with payload 5 should reach both a and b; no -78 is sent here, so on78 adds
        // nothing.
        GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-77, 5));
        TestGame.settle();
        assertEquals(2, calls.size());
        assertEquals(true, calls.contains("a:5") && calls.contains("b:5"));

        // After a's manager unbinds, b alone still gets -77.
        ma.unbindAll();
        calls.clear();
        GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-77, 6));
        TestGame.settle();
        assertEquals(1, calls.size());
        assertEquals("b:6", calls.get(0));

        mb.unbindAll();
        calls.clear();
        // With both unbound the message reaches nobody.
        GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-77, 7));
        TestGame.settle();
        assertEquals(0, calls.size());
    }
}
