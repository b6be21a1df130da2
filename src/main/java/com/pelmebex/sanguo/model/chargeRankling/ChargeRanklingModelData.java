package com.pelmebex.sanguo.model.chargeRankling;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * One line of the recharge ranking (16701): the rank, the player's name and charge points.
 */
public class ChargeRanklingModelData extends ModelDataSimple {

    /**
     * Gson fills these by their short keys. A key missing from the reply leaves 0 here.
     */
    @SerializedName("rk")
    private int rank;
    @SerializedName("pn")
    private String playerName;
    @SerializedName("cp")
    private int chargePoint;

    public int getRank() {
        return rank;
    }

    /**
     * Null when the line carries no "pn".
     */
    public String getPlayerName() {
        return playerName;
    }

    public int getChargePoint() {
        return chargePoint;
    }
}
