package com.pelmebex.sanguo;

import com.pelmebex.sanguo.config.ServerInfo;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;

import org.json.JSONObject;

/**
 * The client's own settings, from the settings file in the assets.
 */
public class Config {

    private static Config _instance = null;

    /** The help pages' address on the file server. */
    public String Help_File_Url;
    /** The client's channel code. */
    public String QD_Code;
    /** Customer service's working hours; empty for the default text. */
    public String WorkingHours;

    public static Config instance() {
        if (_instance == null) {
            _instance = new Config();
        }
        return _instance;
    }

    private Config() {
        // ServerInfo.setting must be filled before the first instance(); the values are read once
        // and then kept.
        JSONObject s = AssetsFileLoader.getInstance().loadJSONFile(ServerInfo.SETTINGS_FILE);
        // optString gives "" for a missing key, so without helpPath the address is the file server
        // alone.
        Help_File_Url = ServerInfo.setting.fileServer + s.optString("helpPath");
        QD_Code = s.optString("qdCode");
        WorkingHours = s.optString("workingHours");
    }
}
