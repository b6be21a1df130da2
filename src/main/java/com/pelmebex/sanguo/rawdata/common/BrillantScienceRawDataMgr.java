/*
 * A singleton DataManager keyed by Short that maps a brilliant house science id to a
 * BrillantScienceRaw, which Gson parses from a per-id JSON asset.
 */
package com.pelmebex.sanguo.rawdata.common;

import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Brilliant house sciences by id; science 3 reads common/tiger_mission/tiger_science/science_3.json.
 */
public class BrillantScienceRawDataMgr extends DataManager<Short, BrillantScienceRaw> {
    private static BrillantScienceRawDataMgr instance = null;

    public static BrillantScienceRawDataMgr getInstance() {
        if (instance == null) {
            instance = new BrillantScienceRawDataMgr();
        }
        return instance;
    }

    @Override
    protected BrillantScienceRaw loadData(Short id) {
        // The Short key becomes decimal text in the file name. Boxing an int instead of a short
        // gives a different key that will not match.
        return AssetsFileLoader.getInstance().loadFromJsonFile(BrillantScienceRaw.class,
                PathDefine.BRILLANT_SCIENCE_DATA_FILE_PATH + id + PathDefine.JSON_FILE_EXTENSION);
    }
}
