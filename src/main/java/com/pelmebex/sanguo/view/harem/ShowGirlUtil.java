package com.pelmebex.sanguo.view.harem;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.showgirl.ShowGirl;
import com.pelmebex.sanguo.rawdata.ShowGirlRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.ShowGirlRaw;

/**
 * What the harem's show girls add to the generals.
 */
public class ShowGirlUtil {

    /**
     * @return the sum of attribute type over all the player's show girls
     */
    public static float getAttrValue(int type) {
        return sumAttrValue(type, false);
    }

    /**
     * @return the sum of attribute type over the active show girls only; rates are in percent
     */
    public static float getActiveAttrValue(int type) {
        return sumAttrValue(type, true);
    }

    // each girl of that attribute type adds her raw value per level times her level
    private static float sumAttrValue(int type, boolean activeOnly) {
        // An empty list gives 0.
        float value = 0;
        for (ShowGirl girl : GameModel.getInstance().getModelDataRoot().getShowGirlModelData().getShowGirlList()) {
            if (activeOnly && !girl.isActive()) {
                continue;
            }
            // Every girl reached here needs an entry in the raw data.
            ShowGirlRaw raw = ShowGirlRawDataMgr.getInstance().getData(girl.getRawId());
            // Girls of other types add nothing. For example, a raw value of 5 at level 3 adds 15.
            if (raw.getAttrType() == type) {
                value += raw.getAttrValue() * girl.getLevel();
            }
        }
        return value;
    }
}
