package com.pelmebex.sanguo.model.showgirl;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * One show girl of the player's harem.
 */
public class ShowGirl extends ModelDataSimple {

    public static final String ID = "id";
    public static final String LEVEL = "lv";
    public static final String ACTIVE = "act";

    /** Her raw id times 1000, e.g. 3000 for raw id 3. */
    @SerializedName(ID)
    private int id;

    @SerializedName(LEVEL)
    private int level;

    @SerializedName(ACTIVE)
    private boolean active;

    public int getRawId() {
        return id / 1000;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public boolean isActive() {
        return active;
    }
}
