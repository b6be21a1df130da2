/*
 * A singleton DataManager that maps a skill id to a SkillRaw, which Gson parses from the JSON
 * asset for that id.
 */
package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.rawdata.common.SkillRaw;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Skills by id; skill 3 reads common/skill/sk_3.json.
 */
public class SkillRawDataMgr extends DataManager<Integer, SkillRaw> {
    private static SkillRawDataMgr instance = null;

    public static SkillRawDataMgr getInstance() {
        if (instance == null) {
            instance = new SkillRawDataMgr();
        }
        return instance;
    }

    @Override
    protected SkillRaw loadData(Integer id) {
        // The path is the skill folder, the decimal id and the JSON extension. An unreadable file
        // throws IllegalStateException.
        return AssetsFileLoader.getInstance().loadFromJsonFile(SkillRaw.class,
                PathDefine.SKILL_DATA_FILE_PATH + id + PathDefine.JSON_FILE_EXTENSION);
    }
}
