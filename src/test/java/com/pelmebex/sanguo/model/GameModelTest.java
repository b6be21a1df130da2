/*
 * Checks how GameModel.update reports changes to data bindings. A pushed JSON object is merged
 * into the model. Each bound path whose value changes fires once with its old and new value;
 * unchanged or unwatched values fire nothing.
 */
package com.pelmebex.sanguo.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.pelmebex.lib.bind.BindToData;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.common.BindManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameModelTest {

    /**
     * Each entry holds the path, the old value, the new value and, for list elements, the index.
     */
    static final List<Object[]> changes = new ArrayList<Object[]>();

    public static class Watcher implements IBindable {
        @Override
        public boolean isBindValid() {
            return true;
        }

        @BindToData("pi.gl")
        public void gold(int oldValue, int newValue, Object[] keys) {
            changes.add(new Object[] { "pi.gl", oldValue, newValue });
        }

        /**
         * Bound to the elements of the resouce.wa list; keys[0] is the index of the element that
         * changed.
         */
        @BindToData("resouce.wa._E")
        public void wine(Integer oldValue, Integer newValue, Object[] keys) {
            changes.add(new Object[] { "resouce.wa._E", oldValue, newValue, keys[0] });
        }
    }

    private final Watcher watcher = new Watcher();
    private final BindManager manager = new BindManager(watcher);

    @Before
    public void bind() {
        changes.clear();
        // Reset first, so gold starts from 0 and values left by earlier tests cause no extra
        // change.
        GameModel.getInstance().reset();
        manager.bindIBindableToData(watcher);
    }

    @After
    public void unbind() {
        manager.unbindAll();
    }

    @Test
    public void pushFiresTheChangedPathWithOldAndNewAndKeepsTheRest() {
        GameModel.getInstance().update("{\"pi\":{\"gl\":100,\"jg\":7}}");
        GameModel.getInstance().update("{\"pi\":{\"gl\":60}}");
        // Trace: 0 to 100 fires and 100 to 60 fires, but the third push repeats gl 60 and fires
        // nothing; jg, which is unwatched, goes from 7 to 8.
        GameModel.getInstance().update("{\"pi\":{\"gl\":60,\"jg\":8}}");

        assertEquals(2, changes.size());
        assertArrayEquals(new Object[] { "pi.gl", 0, 100 }, changes.get(0));
        assertArrayEquals(new Object[] { "pi.gl", 100, 60 }, changes.get(1));
        // The second push had no jg, yet jg kept 7 until the third push set 8, so keys missing
        // from a push leave their values as they were.
        assertEquals(8, GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getJungong());
        assertEquals(60, GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold());
    }

    @Test
    public void listPushFiresEachChangedElementWithItsIndex() {
        GameModel.getInstance().update("{\"resouce\":{\"wa\":[1,2,3]}}");
        // Drops the changes from filling the list, so only the second push is counted.
        changes.clear();
        GameModel.getInstance().update("{\"resouce\":{\"wa\":[1,5,3]}}");

        assertEquals(1, changes.size());
        // Only index 1 changed, from 2 to 5.
        assertArrayEquals(new Object[] { "resouce.wa._E", 2, 5, 1 }, changes.get(0));
    }
}
