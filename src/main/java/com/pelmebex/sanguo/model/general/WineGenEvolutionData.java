package com.pelmebex.sanguo.model.general;

/**
 * An evolution entry of the tavern (common/general_evolution/evolution_<rawId>.json): the general
 * it advances to, the wines it costs and the game step it needs.
 */
public class WineGenEvolutionData {
    /** Raw id of the advanced general. */
    private int target;
    /** Wines spent: 青梅酒, 杜康酒, 九酝春. */
    private int[] wine;
    /** Game step the player must have reached. */
    private int gs;

    /**
     * There are no setters, so the field names must match the keys in the evolution file.
     */
    public int getTarget() {
        return target;
    }

    public int[] getWine() {
        return wine;
    }

    /**
     * Compare this with the player's game step before allowing the evolution.
     */
    public int getGs() {
        return gs;
    }
}
