package com.pelmebex.sanguo.rawdata.common;

/**
 * One effect of a skill; effectId is a SkillEffectType code.
 */
public class SkillEffectRaw {
    /**
     * Gson leaves the code at 0 when the entry has no effectId.
     */
    private int effectId;

    public int getEffectId() {
        return effectId;
    }
}
