/*
 * A singleton DataManager that turns a general id into a GeneralRaw, which Gson reads from a JSON
 * asset named by that id.
 */
package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.rawdata.common.GeneralRaw;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Generals by raw id; general 3 reads common/general/gen_3.json.
 */
public class GeneralRawDataMgr extends DataManager<Integer, GeneralRaw> {
    private static GeneralRawDataMgr instance = null;

    public static GeneralRawDataMgr getInstance() {
        if (instance == null) {
            instance = new GeneralRawDataMgr();
        }
        return instance;
    }

    @Override
    protected GeneralRaw loadData(Integer id) {
        // The Integer id is concatenated as decimal text. Read failures come back as
        // IllegalStateException from AssetsFileLoader.
        return AssetsFileLoader.getInstance().loadFromJsonFile(GeneralRaw.class,
                PathDefine.GENERAL_FILE_PATH + id + PathDefine.JSON_FILE_EXTENSION);
    }
}
