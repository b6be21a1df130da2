package com.pelmebex.sanguo.model.gameInfo;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The game's clock, under ModelDataRoot key "gi": the server time in seconds when it was pushed.
 * The current server time runs on from the push's arrival by the device's clock.
 */
public class GameInfoModelData extends ModelDataSimple {

    public static final String SERVER_TIME = "st";

    @SerializedName(SERVER_TIME)
    private long serverTime;
    /** The device clock (ms) when the push that carried serverTime arrived. */
    private transient long serverTimeAt;

    /** GameModel calls this as a push that carries the server time arrives: the time runs on from then. */
    public void serverTimeArrived() {
        // elapsedRealtime keeps counting through deep sleep and is not moved when the user changes
        // the wall clock.
        serverTimeAt = SystemClock.elapsedRealtime();
    }

    /**
     * Each term is cut to whole seconds separately: an arrival at 1500 ms and a reading at 2400 ms
     * add 1.
     */
    public long getCurrentServerTime() {
        // the device clock's seconds turned since the arrival
        return serverTime + SystemClock.elapsedRealtime() / 1000 - serverTimeAt / 1000;
    }
}
