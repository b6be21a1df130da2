package com.pelmebex.sanguo.model.playerInfo;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The player's country and legion, under "pi.spi". A kingdom id of -1 is no country; an empty
 * legion name is no legion.
 */
public class SimplePlayerInfo extends ModelDataSimple {

    /**
     * Keeps -1 when "kid" is absent, which reads as no country.
     */
    @SerializedName("kid")
    private byte kindomId = -1;
    @SerializedName("ln")
    private String legionName;

    public byte getKindomId() {
        return kindomId;
    }

    /**
     * Null when "ln" is absent. Both null and empty mean no legion.
     */
    public String getLegionName() {
        return legionName;
    }
}
