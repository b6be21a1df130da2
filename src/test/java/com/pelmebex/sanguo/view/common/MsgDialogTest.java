/*
 * Checks that the dialog returned by MsgDialog.getInstance carries no settings from one use into
 * the next. The settings tested are a hidden close icon, a custom layout, empty button titles, an
 * earlier button's click handler and a ticked check box. Each test sets up and shows the dialog
 * once, fetches it again, sets it up differently, and asserts only on the second showing.
 */
package com.pelmebex.sanguo.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The shared message box, opened again by each screen after another screen's use. */
@RunWith(RobolectricTestRunner.class)
public class MsgDialogTest {

    /**
     * Re-created for each test by open and destroyed by close, so every test starts from a freshly
     * launched GameActivity.
     */
    private ActivityController<GameActivity> controller;

    @Before
    public void open() throws Exception {
        controller = TestGame.launch();
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void backClosesAConfirmAfterANoticeWithoutTheCloseIcon() throws Exception {
        MsgDialog notice = MsgDialog.getInstance();
        // The notice clears its cancel handler and hides the close icon; the confirm below sets
        // neither and must still close on back.
        notice.setCancel(null);
        notice.setCloseIcon(View.GONE);
        notice.setMessage("恭喜您领取了登录奖励");
        notice.show();
        notice.close();

        MsgDialog confirm = MsgDialog.getInstance();
        confirm.setMessage("您确定要连升10级吗？");
        confirm.setConfirm("");
        confirm.showAuto();
        confirm.onBackPressed();
        TestGame.settle();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void messageShowsAfterACustomLayout() throws Exception {
        MsgDialog custom = MsgDialog.getInstance();
        // help_blank stands in for the dialog's own content; OpenMessage on the next fetch must
        // bring the message text back.
        custom.setLoadXml(R.layout.help_blank);
        custom.show();

        MsgDialog message = MsgDialog.getInstance();
        message.OpenMessage("领取时间已过");
        // isShown is true only when the view and every ancestor are visible, so a message area
        // still hidden by the custom layout fails here.
        assertTrue(message.getFaceText().isShown());
        assertEquals("领取时间已过", TestGame.dialogText());
    }

    @Test
    public void defineButtonsShowAgainAfterEmptyTitles() throws Exception {
        MsgDialog first = MsgDialog.getInstance();
        first.openDefineBtnParent();
        // The first use gives the first two define buttons empty titles; the second use titles
        // them and expects both to be visible again.
        first.setDefine1("");
        first.setDefine2("");
        first.setDefine3("全部");
        first.show();

        MsgDialog second = MsgDialog.getInstance();
        second.openDefineBtnParent();
        second.setDefine1("1次");
        second.setDefine2("10次");
        second.setDefine3("全部");
        second.show();
        assertTrue(second.findViewById(R.id.dialog_btn_define1).isShown());
        assertTrue(second.findViewById(R.id.dialog_btn_define2).isShown());
    }

    @Test
    public void defineButtonWithoutAHandlerOfItsOwnCloses() throws Exception {
        // A one-element array lets the anonymous listener change the count, since captured locals
        // must be effectively final.
        final int[] refines = { 0 };
        MsgDialog first = MsgDialog.getInstance();
        first.openDefineBtnParent();
        // setDefine1 returns the button, so this handler is attached straight to it.
        first.setDefine1("1次").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refines[0]++;
            }
        });
        first.show();
        first.close();

        MsgDialog second = MsgDialog.getInstance();
        second.openDefineBtnParent();
        second.setDefine1("知道了");
        second.show();
        // The second use sets only a title, so a click must not reach the first use's handler (the
        // count stays 0) and must still close the dialog.
        second.findViewById(R.id.dialog_btn_define1).performClick();
        assertEquals(0, refines[0]);
        assertFalse(second.isShowing());
    }

    @Test
    public void checkBoxStartsUntickedAfterATickedOne() throws Exception {
        MsgDialog first = MsgDialog.getInstance();
        first.showCheckBox();
        // The first use ticks the box; the second calls showCheckBox without setIsSelected and
        // must read as unticked.
        first.setIsSelected(true);
        first.showAuto();

        MsgDialog second = MsgDialog.getInstance();
        second.showCheckBox();
        second.showAuto();
        assertFalse(second.isCheck());
    }
}
