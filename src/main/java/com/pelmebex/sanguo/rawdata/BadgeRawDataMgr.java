/*
 * A singleton DataManager that maps a badge id to a BadgeRaw, which Gson parses from that badge's
 * own JSON asset.
 */
package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.rawdata.common.BadgeRaw;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Badges by raw id; badge 3 reads common/badge_system_config/badge/Badge_3.json.
 */
public class BadgeRawDataMgr extends DataManager<Integer, BadgeRaw> {
    private static BadgeRawDataMgr instance = null;

    public static BadgeRawDataMgr getInstance() {
        if (instance == null) {
            instance = new BadgeRawDataMgr();
        }
        return instance;
    }

    @Override
    protected BadgeRaw loadData(Integer id) {
        // The folder path, the decimal id and the JSON extension are joined in that order. A
        // missing file surfaces as IllegalStateException.
        return AssetsFileLoader.getInstance().loadFromJsonFile(BadgeRaw.class,
                PathDefine.BADGE_FILE_PATH + id + PathDefine.JSON_FILE_EXTENSION);
    }
}
