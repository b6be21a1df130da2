/*
 * Wraps the conscription data that Gson reads from the JSON key "co". getConscriptionData returns
 * it as stored, which is null when the key is absent, because no default is built.
 */
package com.pelmebex.sanguo.model.mcSubsystem;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The main castle's subsystems, under ModelDataRoot key "ms".
 */
public class McSubSystemModel extends ModelDataSimple {

    public static final String CONSCRIPTION = "co";

    @SerializedName(CONSCRIPTION)
    private Conscription conscriptionData;

    public Conscription getConscriptionData() {
        return conscriptionData;
    }
}
