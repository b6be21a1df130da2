package com.pelmebex.sanguo.model.kingCompetition;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The kingdom's official ranks, under ModelDataRoot key "kor": the player's daily salary there.
 */
public class KingOffcialRankList extends ModelDataSimple {

    public static final String SALARY = "sa";

    /** 每日俸禄（银币） */
    @SerializedName(SALARY)
    private int salary;

    /**
     * Silver per day. Whether today's salary was drawn is PlayerInfoData.isDrawedSalary.
     */
    public int getSalary() {
        return salary;
    }
}
