/*
 * A singleton DataManager keyed by Short that turns a science id into a ScienceRaw parsed from its
 * per-id JSON asset.
 */
package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.rawdata.common.ScienceRaw;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Sciences by id; science 3 reads common/science/sc_3.json.
 */
public class ScienceRawDataMgr extends DataManager<Short, ScienceRaw> {
    private static ScienceRawDataMgr instance = null;

    public static ScienceRawDataMgr getInstance() {
        if (instance == null) {
            instance = new ScienceRawDataMgr();
        }
        return instance;
    }

    @Override
    protected ScienceRaw loadData(Short id) {
        // The Short key is concatenated as decimal text, so callers must box a short and not an
        // int to reach the same key.
        return AssetsFileLoader.getInstance().loadFromJsonFile(ScienceRaw.class,
                PathDefine.SCIENCE_DATA_FILE_PATH + id + PathDefine.JSON_FILE_EXTENSION);
    }
}
