/*
 * A singleton DataManager that maps a show girl's raw id to a ShowGirlRaw, which Gson parses from
 * a JSON asset named by that id.
 */
package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.rawdata.common.ShowGirlRaw;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Show girls by raw id; show girl 3 reads common/showgirl/3.json.
 */
public class ShowGirlRawDataMgr extends DataManager<Integer, ShowGirlRaw> {
    private static ShowGirlRawDataMgr instance = null;

    public static ShowGirlRawDataMgr getInstance() {
        if (instance == null) {
            instance = new ShowGirlRawDataMgr();
        }
        return instance;
    }

    @Override
    protected ShowGirlRaw loadData(Integer id) {
        // Expects the raw id, such as ShowGirl.getRawId, not the stored id that is 1000 times
        // larger.
        return AssetsFileLoader.getInstance().loadFromJsonFile(ShowGirlRaw.class,
                PathDefine.SHOWGIRL_FILE_PATH + id + PathDefine.JSON_FILE_EXTENSION);
    }
}
