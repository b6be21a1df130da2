package com.pelmebex.sanguo.view.badge;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.badge.Badge;
import com.pelmebex.sanguo.rawdata.BadgeRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.BadgeRaw;

import java.util.ArrayList;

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
        // Indexed by attribute type, so every type in the raw data must be below 16.
        float[] attr = new float[ATTRIBUTE_TYPE_COUNT];
        for (Badge badge : GameModel.getInstance().getModelDataRoot().getPlayerBadgeInfoModelData().getBadgeList()) {
            // Badges worn by other generals, or by none, are skipped.
            if (badge.getWearingHeroId() != generalRawId) {
                continue;
            }
            BadgeRaw raw = BadgeRawDataMgr.getInstance().getData(badge.getRawId());
            int[] types = raw.getAttr_type_list();
            for (int i = 0; i < types.length; i++) {
                // The type, value and growth lists are read by the same index. Value 10, growth 2,
                // level 3 adds 10 + 2 * 3 = 16 to that type.
                attr[types[i]] += raw.getAttr_value_list()[i] + raw.getAttr_grow_list()[i] * badge.getLevel();
            }
        }
        return attr;
    }

    /** The ensure ids a general wears by slot (-1 for an empty slot), or null when he wears none. */
    public static int[] findWearBadgeArrayByGenId(int generalRawId) {
        // Keyed by the general's raw id.
        return GameModel.getInstance().getModelDataRoot().getWearBadgeListModelData().getWearBadgeList().get(generalRawId);
    }

    /** The badges nobody wears. */
    public static ArrayList<Badge> getWearableBadgeArray() {
        ArrayList<Badge> list = new ArrayList<Badge>();
        for (Badge badge : GameModel.getInstance().getModelDataRoot().getPlayerBadgeInfoModelData().getBadgeList()) {
            // A wearing position of -1 marks a badge that no general wears.
            if (badge.getWearingPosition() == -1) {
                list.add(badge);
            }
        }
        return list;
    }

    /** The badge of that ensure id, or null. */
    public static Badge findBadgeById(int ensureId) {
        for (Badge badge : GameModel.getInstance().getModelDataRoot().getPlayerBadgeInfoModelData().getBadgeList()) {
            if (badge.getEnsureId() == ensureId) {
                return badge;
            }
        }
        return null;
    }

    /** The badge's attributes by attribute index: [0] at its level, [1] at the next level. */
    public static float[][] calculateBadgeUpgradeAttribute(int ensureId) {
        // The ensure id must name an owned badge; otherwise this gives null and the next line
        // fails.
        Badge badge = findBadgeById(ensureId);
        BadgeRaw raw = BadgeRawDataMgr.getInstance().getData(badge.getRawId());
        int n = raw.getAttr_type_list().length;
        float[][] attr = new float[2][n];
        for (int i = 0; i < n; i++) {
            attr[0][i] = raw.getAttr_value_list()[i] + raw.getAttr_grow_list()[i] * badge.getLevel();
            // The next level adds one more growth: value 10, growth 2, level 3 gives 16 now and 18
            // next.
            attr[1][i] = attr[0][i] + raw.getAttr_grow_list()[i];
        }
        return attr;
    }
}
