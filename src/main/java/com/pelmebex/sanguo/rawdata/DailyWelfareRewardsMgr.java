/*
 * A singleton DataManager keyed by a Boolean that picks one of two login reward files.
 * getDailyWelfareRewardsRaw is a typed front for getData.
 */
package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.rawdata.common.DailyWelfareRewardsRaw;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * The two login reward tables: the cycle one (true) and the new player's (false).
 */
public class DailyWelfareRewardsMgr extends DataManager<Boolean, DailyWelfareRewardsRaw> {
    private static DailyWelfareRewardsMgr instance = null;

    public static DailyWelfareRewardsMgr getInstance() {
        if (instance == null) {
            instance = new DailyWelfareRewardsMgr();
        }
        return instance;
    }

    public DailyWelfareRewardsRaw getDailyWelfareRewardsRaw(boolean cycle) {
        // The boolean is autoboxed to Boolean, so there are only two possible keys and so only two
        // files.
        return getData(cycle);
    }

    @Override
    protected DailyWelfareRewardsRaw loadData(Boolean cycle) {
        // true reads PathDefine.WELFARE_CYCLE_REWARD and false reads
        // PathDefine.WELFARE_NEWER_REWARD. Both are parsed by the shared Gson into the same raw
        // type.
        return AssetsFileLoader.getInstance().loadFromJsonFile(DailyWelfareRewardsRaw.class,
                cycle ? PathDefine.WELFARE_CYCLE_REWARD : PathDefine.WELFARE_NEWER_REWARD);
    }
}
