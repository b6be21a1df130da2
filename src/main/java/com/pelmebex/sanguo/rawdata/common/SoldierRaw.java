package com.pelmebex.sanguo.rawdata.common;

/**
 * Static data of a soldier kind, read from PathDefine.SOLDIER_FILE_PATH. The rates are fractions,
 * 0.05 for 5%.
 */
public class SoldierRaw {
    private String name;
    private String description;
    /** 0 for halberd soldiers, the only kind dealing halberd damage. */
    private int soldierType;
    /** SkillEffectType code of the soldier's own action. */
    private int actionEffectType;
    private int soldierAnimId;
    /**
     * All four rates are fractions of 1, so 0.05 is 5%. A rate the file omits reads as 0.
     */
    private float dodgeRate;
    private float blockRate;
    private float criticalRate;
    private float counterattackRate;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Test against 0 to find halberd soldiers; no other value deals halberd damage.
     */
    public int getSoldierType() {
        return soldierType;
    }

    public int getActionEffectType() {
        return actionEffectType;
    }

    public int getSoldierAnimId() {
        return soldierAnimId;
    }

    public float getDodgeRate() {
        return dodgeRate;
    }

    public float getBlockRate() {
        return blockRate;
    }

    public float getCriticalRate() {
        return criticalRate;
    }

    public float getCounterattackRate() {
        return counterattackRate;
    }
}
