/*
 * A singleton DataManager that maps a soldier kind id to a SoldierRaw, which Gson parses from that
 * kind's JSON asset.
 */
package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.rawdata.common.SoldierRaw;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Soldier kinds by id; soldier 3 reads common/soldier/soldier_3.json.
 */
public class SoldierRawDataMgr extends DataManager<Integer, SoldierRaw> {
    private static SoldierRawDataMgr instance = null;

    public static SoldierRawDataMgr getInstance() {
        if (instance == null) {
            instance = new SoldierRawDataMgr();
        }
        return instance;
    }

    @Override
    protected SoldierRaw loadData(Integer id) {
        // The folder path, the decimal id and the JSON extension form the asset path. A read
        // failure throws IllegalStateException.
        return AssetsFileLoader.getInstance().loadFromJsonFile(SoldierRaw.class,
                PathDefine.SOLDIER_FILE_PATH + id + PathDefine.JSON_FILE_EXTENSION);
    }
}
