package com.pelmebex.sanguo.view.gem;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.equipment.Equipment;

/**
 * Gem (战魂) values and icons.
 */
public class GemConstant {

    /** Icons of gem levels 1 to 6. */
    private static final int[] GEM_DOWN_RES_IDS = { R.drawable.gem_down_1, R.drawable.gem_down_2, R.drawable.gem_down_3,
            R.drawable.gem_down_4, R.drawable.gem_down_5, R.drawable.gem_down_6 };

    /**
     * @return the share of the refine attributes a gem mounted on this equipment adds per gem
     *         level, in tens of percent (0.5 is 5%), from the equipment's raw data
     */
    public static float getGemRefine(Equipment equipment) {
        return equipment.getEquipmentRaw().getGemRefine();
    }

    /**
     * @return the drawable of a gem level, or 0 for a level without one
     */
    public static int getGemDownResourceId(int level) {
        // Levels outside 1 to 6, including 0 and negatives, return 0 instead of indexing the
        // array.
        if (level < 1 || level > GEM_DOWN_RES_IDS.length) {
            return 0;
        }
        // Level 1 is index 0.
        return GEM_DOWN_RES_IDS[level - 1];
    }
}
