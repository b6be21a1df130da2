package com.pelmebex.sanguo.rawdata.common;

/**
 * Static data of a general's skill, read from PathDefine.SKILL_DATA_FILE_PATH.
 */
public class SkillRaw {
    private String name;
    private String description;
    /**
     * Null when the file has no effect array. The entries keep the file's order.
     */
    private SkillEffectRaw[] effect;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public SkillEffectRaw[] getEffect() {
        return effect;
    }
}
