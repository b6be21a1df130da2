/*
 * Parses the badge pieces JSON into a BadgePiecesConfigRaw on first use and keeps it in a
 * singleton for later calls.
 */
package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.rawdata.common.BadgePiecesConfigRaw;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;

/**
 * The badge pieces table, read once from PathDefine.BADGE_PIECES_CONFIG_PATH.
 */
public class BadgePiecesConfigRawDataMgr {
    private static BadgePiecesConfigRawDataMgr instance = null;
    private BadgePiecesConfigRaw data;

    public static BadgePiecesConfigRawDataMgr getInstance() {
        if (instance == null) {
            instance = new BadgePiecesConfigRawDataMgr();
        }
        return instance;
    }

    public BadgePiecesConfigRaw getData() {
        // Only a null field triggers loading, so a parse that yields null is tried again on the
        // next call.
        if (data == null) {
            data = AssetsFileLoader.getInstance().loadFromJsonFile(BadgePiecesConfigRaw.class,
                    PathDefine.BADGE_PIECES_CONFIG_PATH);
        }
        return data;
    }
}
