/*
 * Holds three box counts that GameModel sets by the SerializedName keys dn, an and wn; a key
 * absent from a push, or pushed as null, leaves its count unchanged.
 */
package com.pelmebex.sanguo.model.castle;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The castle's boxes waiting to be taken, under ModelDataRoot key "cbmd" (5816 → 15816).
 */
public class BoxesModelData extends ModelDataSimple {

    /**
     * Push keys; findField matches them through SerializedName, not by field names.
     */
    public static final String DEF_BOX_NUM = "dn";
    public static final String ATK_BOX_NUM = "an";
    public static final String WIN_BOX_NUM = "wn";

    /** 防守宝箱 */
    @SerializedName(DEF_BOX_NUM)
    private int defBoxNum;
    /** 进攻宝箱 */
    @SerializedName(ATK_BOX_NUM)
    private int atkBoxNum;
    /** 胜利宝箱 */
    @SerializedName(WIN_BOX_NUM)
    private int winBoxNum;

    public int getDefBoxNum() {
        return defBoxNum;
    }

    public int getAtkBoxNum() {
        return atkBoxNum;
    }

    public int getWinBoxNum() {
        return winBoxNum;
    }
}
