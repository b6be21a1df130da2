package com.pelmebex.sanguo.model.gameInfo;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The game's clock, under ModelDataRoot key "gi": the server time in seconds when it was pushed.
 * The current server time runs on from there by the device's clock.
 */
public class GameInfoModelData extends ModelDataSimple {

    public static final String SERVER_TIME = "st";

    @SerializedName(SERVER_TIME)
    private long serverTime;
    /** The device clock (ms) when serverTime was last read from a push. */
    private transient long serverTimeAt = -1;
    private transient long serverTimeSeen = -1;

    public long getCurrentServerTime() {
        long now = SystemClock.elapsedRealtime();
        if (serverTimeAt < 0 || serverTimeSeen != serverTime) {
            serverTimeAt = now;
            serverTimeSeen = serverTime;
        }
        return serverTime + (now - serverTimeAt) / 1000;
    }
}
