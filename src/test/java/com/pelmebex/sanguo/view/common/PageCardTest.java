/*
 * Checks that PageCard creates its card views lazily: addCard registers a layout under an id, and
 * no view is selected until selectCard runs. Selecting another card hides the earlier one with
 * GONE but keeps it attached. Selecting the earlier card again returns the very same view object.
 */
package com.pelmebex.sanguo.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.pelmebex.sanguo.GameActivity;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PageCardTest {

    @Test
    public void cardIsInflatedOnFirstSelectAndKeptAttachedWhileHidden() throws Exception {
        ActivityController<GameActivity> c = TestGame.launch();
        PageCard page = new PageCard(c.get());
        page.addCard("a", R.layout.entrance_menu, 1);
        page.addCard("b", R.layout.msgdialog, 2);
        assertNull(page.getSelectedView());
        // The card is attached to the activity window so that isAttachedToWindow can be checked
        // while it is hidden.
        c.get().setContentView(page);

        page.selectCard(1);
        View first = page.getSelectedView();
        page.selectCard(2);
        View second = page.getSelectedView();
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(true, first.isAttachedToWindow());

        page.selectCard(1);
        assertSame(first, page.getSelectedView());
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
        c.destroy();
    }
}
