/*
 * Carries one equipment id, which Gson reads from the JSON key "eid". getEid returns it unchanged,
 * and it is 0 when the key is absent.
 */
package com.pelmebex.sanguo.model.equipment;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The batch refine record of one equipment.
 */
public class RefineBatchItem extends ModelDataSimple {

    public static final String EQUIPMENT_ID = "eid";

    @SerializedName(EQUIPMENT_ID)
    private int eid;

    public int getEid() {
        return eid;
    }
}
