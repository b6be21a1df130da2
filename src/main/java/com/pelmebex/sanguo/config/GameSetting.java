package com.pelmebex.sanguo.config;

import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;

import org.json.JSONObject;

/**
 * Game-wide parameters from the settings file in the assets.
 */
public class GameSetting {

    private static GameSetting _instance = null;

    /** The military-order price change of an event: -0.2 gives 20% off, 0 none. */
    private final float vbjce;

    /**
     * The settings file is read once, on the first call; later edits to it are not seen.
     */
    public static GameSetting getInstance() {
        if (_instance == null) {
            _instance = new GameSetting();
        }
        return _instance;
    }

    private GameSetting() {
        JSONObject s = AssetsFileLoader.getInstance().loadJSONFile(ServerInfo.SETTINGS_FILE);
        // A file without vbjce gives 0, no price change.
        vbjce = (float) s.optDouble("vbjce", 0);
    }

    public float getVbjce() {
        return vbjce;
    }
}
