package com.pelmebex.sanguo.model.common;

/**
 * Display names of soldier levels.
 */
public class LevelNameDef {

    /**
     * @return the shown name of a level, e.g. 3 gives "3级"
     */
    public static String getLevelName(int level) {
        // Any int is accepted: 0 gives "0级" and a negative level keeps its sign.
        return level + "级";
    }
}
