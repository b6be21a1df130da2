package com.pelmebex.sanguo.model.general;

import com.pelmebex.sanguo.rawdata.common.GeneralRaw;

/**
 * What the general panels show of a recruited general. calculateAttributes must run before the
 * attribute getters.
 */
public interface IGeneralInfoForShow {

    /** Rebuilds the cached attributes from equipment, science and soldier data. */
    void calculateAttributes();

    /**
     * Implementations may leave the attribute getters stale until calculateAttributes runs again.
     */
    int getRawId();

    GeneralRaw getGeneralRaw();

    short getLevel();

    short getSoldierLevel();

    String getSoldierLevelName();

    int getSoldierNum();

    int getSoldierNumMax();

    /** @return the added leadership, courage and intelligence */
    short[] getAddAttribute();

    /**
     * These values are cached. Call calculateAttributes again after equipment, science or soldiers
     * change.
     */
    int getNormalDamage();

    /**
     * The defense getters follow the same caching rule as the damage getters.
     */
    int getNormalDefense();

    int getSkillDamage();

    int getSkillDefense();

    int getStratagemAttack();

    int getStratagemDefense();

    /** @return the normal damage as text, or "无" when the general deals none */
    String getNormalDamageStr();

    /** @return the halberd damage as text, or "无" when the general deals none */
    String getSkillDamageStr();

    /** @return the stratagem damage as text, or "无" when the general deals none */
    String getStratagemAttackStr();

    /** The rates are fractions, 0.05 for 5%. */
    float getBlockRate();

    /**
     * Uses the same scale as getBlockRate: 0.05 means 5%.
     */
    float getDodgeRate();

    /**
     * A fraction as well: 0.05 means 5%.
     */
    float getCriticalRate();

    /**
     * A fraction as well: 0.05 means 5%.
     */
    float getCounterattackRate();

    /** @return the combat power figure shown for the general */
    int getFightingNum();
}
