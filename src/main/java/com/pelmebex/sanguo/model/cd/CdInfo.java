package com.pelmebex.sanguo.model.cd;

import com.google.gson.annotations.SerializedName;

/**
 * One cool-down: when it ends (server seconds) and whether it is locked until then.
 */
public class CdInfo {

    /**
     * CdInfo is no ModelDataSimple, so a push replaces it whole: one without il reads locked as
     * false.
     */
    @SerializedName("ft")
    private long finishTime;
    @SerializedName("il")
    private boolean locked;

    public long getFinishTime() {
        return finishTime;
    }

    public boolean isLocked() {
        return locked;
    }
}
