package com.pelmebex.sanguo.model.general;

/**
 * A demotion entry of the tavern (common/general_evolution_down/degeneration_<rawId>.json): the
 * lower general a general goes back to.
 */
public class WineGenDropData {
    /** Raw id of the lower general. */
    private int id;
    /** Raw id of the general demoted. */
    private int target;

    /**
     * There are no setters, so only reflective parsing fills these fields, and their names must
     * match the file's keys.
     */
    public int getId() {
        return id;
    }

    public int getTarget() {
        return target;
    }
}
