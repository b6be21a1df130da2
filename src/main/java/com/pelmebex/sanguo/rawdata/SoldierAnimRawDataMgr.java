/*
 * A singleton DataManager that maps a soldier animation id to a SoldierAnimRaw, which Gson parses
 * from a JSON asset under the client path.
 */
package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.rawdata.client.SoldierAnimRaw;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Soldier animations by id, under the client resolution root: sa_<id>.json.
 */
public class SoldierAnimRawDataMgr extends DataManager<Integer, SoldierAnimRaw> {
    private static SoldierAnimRawDataMgr instance = null;

    public static SoldierAnimRawDataMgr getInstance() {
        if (instance == null) {
            instance = new SoldierAnimRawDataMgr();
        }
        return instance;
    }

    @Override
    protected SoldierAnimRaw loadData(Integer id) {
        // The id typically comes from SoldierRaw.getSoldierAnimId. It is appended as decimal text
        // before the JSON extension.
        return AssetsFileLoader.getInstance().loadFromJsonFile(SoldierAnimRaw.class,
                PathDefine.SOLDIER_ANIM_FILE_PATH + id + PathDefine.JSON_FILE_EXTENSION);
    }
}
