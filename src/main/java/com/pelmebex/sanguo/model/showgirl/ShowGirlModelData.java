/*
 * A Gson-mapped array of the player's show girls, read from JSON key sgl.
 */
package com.pelmebex.sanguo.model.showgirl;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The show girls of the player's harem.
 */
public class ShowGirlModelData extends ModelDataSimple {

    public static final String SHOW_GIRL_LIST = "sgl";

    @SerializedName(SHOW_GIRL_LIST)
    private ShowGirl[] showGirlList = new ShowGirl[0];

    public ShowGirl[] getShowGirlList() {
        return showGirlList;
    }
}
