package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.rawdata.common.SoldierChangeRaw;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

import org.json.JSONObject;

/**
 * Soldier change entries by soldier id, all in one file keyed by the id as text.
 */
public class SoldierChangeRawDataMgr extends DataManager<Integer, SoldierChangeRaw> {
    private static SoldierChangeRawDataMgr instance = null;

    public static SoldierChangeRawDataMgr getInstance() {
        if (instance == null) {
            instance = new SoldierChangeRawDataMgr();
        }
        return instance;
    }

    /**
     * @return the entry of this soldier, or null when the file has none
     */
    @Override
    protected SoldierChangeRaw loadData(Integer soldierId) {
        // The whole shared file is read and parsed on every call, and only one entry is kept.
        // Soldier 12 is looked up under the key "12".
        JSONObject entry = AssetsFileLoader.getInstance().loadJSONFile(PathDefine.SOLDIER_CHANGE_FILE_PATH)
                .optJSONObject(String.valueOf(soldierId));
        // optJSONObject gives null both for an absent key and for a value that is not an object,
        // so both cases end as null, not an exception.
        return entry == null ? null : GameModel.getGson().fromJson(entry.toString(), SoldierChangeRaw.class);
    }
}
