package com.pelmebex.sanguo.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmebex.sanguo.GameMain;

/**
 * The player's own client settings, kept on the device.
 */
public class PreferenceManager {

    /**
     * Needs GameMain's activity; every caller shares the one private file "sanguo".
     */
    public static SharedPreferences getInstance() {
        return GameMain.getInstance().getActivity().getSharedPreferences("sanguo", Context.MODE_PRIVATE);
    }
}
