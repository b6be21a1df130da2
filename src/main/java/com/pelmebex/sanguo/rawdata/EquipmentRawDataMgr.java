/*
 * A singleton DataManager that turns an equipment id into an EquipmentRaw parsed by Gson from its
 * per-id JSON asset.
 */
package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.rawdata.common.EquipmentRaw;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Equipment by raw id; equipment 3 reads common/equipment/eq_3.json.
 */
public class EquipmentRawDataMgr extends DataManager<Integer, EquipmentRaw> {
    private static EquipmentRawDataMgr instance = null;

    public static EquipmentRawDataMgr getInstance() {
        if (instance == null) {
            instance = new EquipmentRawDataMgr();
        }
        return instance;
    }

    @Override
    protected EquipmentRaw loadData(Integer id) {
        // The path is the folder, then the id as decimal text, then the JSON extension. A missing
        // or unreadable file throws IllegalStateException.
        return AssetsFileLoader.getInstance().loadFromJsonFile(EquipmentRaw.class,
                PathDefine.EQUIPMENT_FILE_PATH + id + PathDefine.JSON_FILE_EXTENSION);
    }
}
