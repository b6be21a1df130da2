/*
 * Lazily created singleton DataManager that maps a country id to an int array read from a
 * per-country JSON asset. The file path is built from the id, so each country has its own file.
 */
package com.pelmebex.sanguo.rawdata.common;

import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

public class WineGenEvolutionIdRawDataMgr extends DataManager<Integer, int[]> {
    private static WineGenEvolutionIdRawDataMgr instance = null;
    public static WineGenEvolutionIdRawDataMgr getInstance() {
        if (instance == null) {
            instance = new WineGenEvolutionIdRawDataMgr();
        }
        return instance;
    }
    @Override
    protected int[] loadData(Integer countryId) {
        return AssetsFileLoader.getInstance().loadFromJsonFile(
                int[].class, PathDefine.WINE_GENERAL_EVOLUTION_BY_COUNTRY_ID_PATH+countryId+PathDefine.JSON_FILE_EXTENSION);
    }

}
