package com.pelmebex.sanguo.rawdata.common;

/**
 * Badge pieces (碎片) of a level change, read from PathDefine.BADGE_PIECES_CONFIG_PATH. Rows are
 * qualities 1 to 5. An upgrade from level L costs upgrade[quality - 1][L]; a degrade from level L
 * returns degrade[quality - 1][L - 1].
 */
public class BadgePiecesConfigRaw {
    /**
     * Example: a quality 2 badge going from level 3 to 4 costs upgrade[1][3]; dropping it from
     * level 3 returns degrade[1][2].
     */
    private int[][] upgrade_need_pieces_number_array;
    private int[][] degrade_return_pieces_number_array;

    public int[][] getUpgrade_need_pieces_number_array() {
        return upgrade_need_pieces_number_array;
    }

    public int[][] getDegrade_return_pieces_number_array() {
        return degrade_return_pieces_number_array;
    }
}
