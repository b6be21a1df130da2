package com.pelmebex.sanguo.view.general.mingge;

import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;

/**
 * Fate (命格) helpers.
 */
public class MingGeUtil {

    /** Attribute added per fate level, by attribute type; read from PathDefine.MINGGE_EFFECT_LEVEL. */
    private static int[] effectPerLevel;

    /**
     * @return the attribute of the type a fate of this level gives in all: the per-level effect
     *         times the level
     */
    public static int getTotalAttrValue(int type, int level) {
        // Loaded once on first use and kept after that.
        if (effectPerLevel == null) {
            effectPerLevel = AssetsFileLoader.getInstance().loadFromJsonFile(int[].class, PathDefine.MINGGE_EFFECT_LEVEL);
        }
        // type must index the loaded array. For example, 30 per level at level 4 gives 120.
        return effectPerLevel[type] * level;
    }
}
