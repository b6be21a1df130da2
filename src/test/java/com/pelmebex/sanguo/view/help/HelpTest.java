/*
 * Checks which help section the HelpView loads, by following the page card's help button or by
 * sending message -3900 to the main thread with a type in its Bundle. The loaded URL is read
 * through Robolectric's shadow and compared with the file server's help/index.html plus a section
 * query.
 */
package com.pelmebex.sanguo.view.help;

import static com.pelmebex.sanguo.TestGame.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.common.GetHttp;
import com.pelmebex.sanguo.message.MessageFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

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

    /**
     * The last URL the help view was asked to load, as the shadow records it.
     */
    private String shownHelp() {
        return shadowOf((HelpView) activity.findViewById(R.id.help_view)).getLastLoadedUrl();
    }

    @Test
    public void pageCardHelpButtonOpensTheSectionOfItsCard() throws Exception {
        click(activity, R.id.entrance_huntine_life_quick);
        click(activity, R.id.page_card_help);

        String url = shownHelp();
        assertEquals(TestGame.fileServer().getUrl() + "help/index.html?help37.2", url);
        // Fetching the URL from the test file server shows that the page exists, not only that its
        // address was built.
        GetHttp page = new GetHttp(url);
        page.GetWeb();
        assertEquals(200, page.getState());
    }

    @Test
    public void typedSenderOpensItsOwnSection() throws Exception {
        Bundle data = new Bundle();
        data.putInt("type", HelpToView.PRIVY_COUNCIL_MAIN_TYPE);
        // The request arrives as message -3900 with the sender's type; settle runs before the URL
        // is read so the message has been handled.
        GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-3900, data));
        TestGame.settle();

        assertEquals(TestGame.fileServer().getUrl() + "help/index.html?help56.1", shownHelp());
    }
}
