package com.pelmebex.sanguo.view.badge;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.badge.Badge;
import com.pelmebex.sanguo.rawdata.BadgeRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.BadgeRaw;

/**
 * Badge helpers.
 */
public class BadgeUtil {

    /** Badge attribute types run from 0 to 15. */
    private static final int ATTRIBUTE_TYPE_COUNT = 16;

    /**
     * Sums the attributes of the badges a general wears, by attribute type. Each attribute adds
     * its raw value plus its raw growth times the badge level.
     */
    public static float[] calculateBadgeAttribute(int generalRawId) {
        float[] attr = new float[ATTRIBUTE_TYPE_COUNT];
        for (Badge badge : GameModel.getInstance().getModelDataRoot().getPlayerBadgeInfoModelData().getBadgeList()) {
            if (badge.getWearingHeroId() != generalRawId) {
                continue;
            }
            BadgeRaw raw = BadgeRawDataMgr.getInstance().getData(badge.getRawId());
            int[] types = raw.getAttr_type_list();
            for (int i = 0; i < types.length; i++) {
                attr[types[i]] += raw.getAttr_value_list()[i] + raw.getAttr_grow_list()[i] * badge.getLevel();
            }
        }
        return attr;
    }
}
