package com.pelmebex.sanguo.model.maincastle;

import com.google.gson.annotations.SerializedName;

/**
 * One building of the main castle: its raw id (15 is the main castle itself) and level.
 */
public class Building {

    /**
     * rawId 15 marks the main castle itself. Other ids are the castle's buildings.
     */
    @SerializedName("rid")
    private int rawId;

    @SerializedName("lv")
    private int level;

    public int getRawId() {
        return rawId;
    }

    public int getLevel() {
        return level;
    }
}
