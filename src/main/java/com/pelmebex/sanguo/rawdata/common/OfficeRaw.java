package com.pelmebex.sanguo.rawdata.common;

import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;

/**
 * The official ranks (官职), read once from PathDefine.OFFICE_DATA_FILE: one entry a level, from 0
 * up to the top level 72.
 */
public class OfficeRaw {

    private static OfficeLevelData[] officeLevelDatas = null;

    public static OfficeLevelData[] getOfficeLevelDatas() {
        // Index i is level i, so the file holds 73 entries for levels 0 to 72. Later calls return
        // this same array object.
        if (officeLevelDatas == null) {
            officeLevelDatas = AssetsFileLoader.getInstance().loadFromJsonFile(OfficeLevelData[].class,
                    PathDefine.OFFICE_DATA_FILE);
        }
        return officeLevelDatas;
    }

    public static class OfficeLevelData {
        private String name;
        /** The prestige (威望) this level needs. */
        private int requireWeiWang;

        public String getName() {
            return name;
        }

        public int getRequireWeiWang() {
            return requireWeiWang;
        }
    }
}
