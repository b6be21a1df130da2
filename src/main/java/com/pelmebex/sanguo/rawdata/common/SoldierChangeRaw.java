package com.pelmebex.sanguo.rawdata.common;

/**
 * What a soldier kind adds to a general's combat power, one entry of
 * PathDefine.SOLDIER_CHANGE_FILE_PATH.
 */
public class SoldierChangeRaw {
    /**
     * Keys absent from an entry leave 0, so that entry adds nothing for the stats it omits.
     */
    private int attack;
    /** Stratagem defense. */
    private int cldefend;
    /** Normal defense. */
    private int wldefend;
    /** Halberd defense. */
    private int zfdefend;

    public int getAttack() {
        return attack;
    }

    public int getCldefend() {
        return cldefend;
    }

    public int getWldefend() {
        return wldefend;
    }

    public int getZfdefend() {
        return zfdefend;
    }
}
