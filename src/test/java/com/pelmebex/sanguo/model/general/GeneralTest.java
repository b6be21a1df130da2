/*
 * Checks a general's stratagem defense with and without a fate bonus, and the normal-damage text
 * of a general without a skill.
 */
package com.pelmebex.sanguo.model.general;

import static org.junit.Assert.assertEquals;

import com.pelmebex.sanguo.TestGame;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.rawdata.common.GeneralRaw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralTest {

    private static int stratagemDefense(int fate) {
        // Each call pushes general 3 anew with the given ufi and recalculates, so two calls differ
        // only in that value.
        GameModel.getInstance().update("{\"ge\":{\"agl\":[{\"rid\":3,\"glv\":60,\"slv\":3,\"scn\":1000,"
                + "\"aa\":[12,10,8],\"ufi\":" + fate + "}]}}");
        General general = GameModel.getInstance().getModelDataRoot().getGeneralModelData().getActiveGeneral(3);
        general.calculateAttributes();
        return general.getStratagemDefense();
    }

    @Test
    public void fateAddsItsStratagemDefenseNotItsTroops() throws Exception {
        TestGame.launch().destroy();
        // Fate 0 at level 20: one stratagem defense a level (ten troops a level).
        GameModel.getInstance().update("{\"mmd\":{\"fla\":[[20]]}}");
        // A ufi of -1 gives the value without the fate bonus.
        assertEquals(stratagemDefense(-1) + 20, stratagemDefense(0));
    }

    @Test
    public void generalWithoutASkillHasNoNormalDamage() {
        GeneralRaw raw = GameModel.getGson().fromJson("{\"id\":16,\"name\":\"无技\",\"skillId\":-1}", GeneralRaw.class);
        // A skillId of -1 makes the text 无.
        assertEquals("无", raw.getNormalDamageStr());
    }
}
