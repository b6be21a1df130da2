package com.pelmebex.sanguo.model.cd;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The player's cool-downs, under ModelDataRoot key "cd".
 */
public class CdModelData extends ModelDataSimple {

    /** The military orders' cool-down. */
    @SerializedName("jl")
    private CdInfo junlingCd;

    /**
     * Never returns null. A missing "jl" gives a fresh CdInfo on every call, and that instance is
     * not kept.
     */
    public CdInfo getJunlingCd() {
        return junlingCd == null ? new CdInfo() : junlingCd;
    }
}
