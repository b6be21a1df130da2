/*
 * Checks the question posting screen, which is opened from its entrance before each test: what it
 * sends to the test file server and which questions it refuses. Posted questions are read back
 * from the file server's posts under 10001, so a refusal is shown by that list not growing. One
 * test points the customer-service URL at a socket that never answers, to show that the screen
 * opens without waiting for it.
 */
package com.pelmebex.sanguo.view.question.post;

import static com.pelmebex.sanguo.TestGame.click;
import static com.pelmebex.sanguo.TestGame.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.config.ServerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import stubs.FileServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionPostTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
        activity = controller.get();
        click(activity, R.id.entrance_question_post);
    }

    @After
    public void close() {
        controller.destroy();
    }

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * Types the question into the field, presses submit and returns the toast that answers it.
     */
    private String submit(String question) throws Exception {
        view(R.id.curstomer_etQuestionInfo).setText(question);
        click(activity, R.id.curstomer_btSubmit);
        return toast();
    }

    @Test
    public void questionIsPostedOnceAMinute() throws Exception {
        // With the links loaded, the first web line is visible and the second stays hidden.
        assertEquals(View.VISIBLE, view(R.id.question_web_one).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.question_web_two).getVisibility());
        assertEquals("官方微信：sanguo_kefu(点击复制)", view(R.id.question_web_three).getText().toString());

        // The suggest choice is sent as type 2.
        click(activity, R.id.curstomer_rbSuggest);
        assertEquals("提交成功", submit(" 充值\r\n没到账\\ "));
        assertEquals("", view(R.id.curstomer_etQuestionInfo).getText().toString());
        FileServer.Post post = TestGame.fileServer().posts("10001").get(0);
        // The posted text is trimmed, its \r\n becomes a space and its backslash becomes *, so '
        // 充值\r\n没到账\\ ' is stored as '充值 没到账*'.
        assertEquals("充值 没到账*", post.fields.get("question"));
        assertEquals("2", post.fields.get("type"));

        // A second question within a minute is refused, and the post count stays at 1.
        assertEquals("提问间隔不能小于1分钟，请稍候", submit("还是没到账"));
        assertEquals(1, TestGame.fileServer().posts("10001").size());
    }

    @Test
    public void pageOpensWhileTheLinksAreStillComing() throws Exception {
        click(activity, R.id.page_card_close);
        // The setting is static, so the original is saved here and restored in finally for later
        // tests.
        String customUrl = ServerInfo.setting.customUrl;
        // A customer service that takes the connection but has not answered yet.
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        try {
            // With backlog 1 the connection is queued while nothing accepts it, so the client
            // waits for a reply that never comes.
            ServerInfo.setting.customUrl = "http://localhost:" + slow.getLocalPort() + "/client/";
            long start = System.currentTimeMillis();
            click(activity, R.id.entrance_question_post);
            // The screen must open in under 6 seconds even though the link request has no answer.
            assertTrue(System.currentTimeMillis() - start < 6000);
            assertEquals(View.VISIBLE, view(R.id.curstomer_btSubmit).getVisibility());
            // Submit is usable at once, while the link line is still hidden.
            assertEquals(View.INVISIBLE, view(R.id.question_web_one).getVisibility());
        } finally {
            ServerInfo.setting.customUrl = customUrl;
            slow.close();
        }
    }

    @Test
    public void emptyAndTooLongQuestionsAreNotSent() throws Exception {
        // Text made only of whitespace counts as empty.
        assertEquals("内容不能为空！", submit(" \n "));
        // 141 characters is one over the 140 limit, and after both refusals nothing has been
        // posted.
        char[] text = new char[141];
        Arrays.fill(text, '问');
        assertEquals("字数超限,不能超过140个字！", submit(new String(text)));
        assertTrue(TestGame.fileServer().posts("10001").isEmpty());
    }
}
