/*
 * Static definition of a general, loaded from raw data. It exposes base stats and resolves the
 * linked soldier, skill and soldier animation on first use through their data managers, caching
 * each in a transient field that Gson skips. The effective attack and defense values add science
 * levels from the global GameModel to the six base combat stats. The troop cap is built the same
 * way. Display strings and colors are derived from the skill effects, the soldier definition and
 * the quality.
 */
package com.pelmebex.sanguo.rawdata.common;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.battle.define.ActionEffectType;
import com.pelmebex.sanguo.model.common.LevelNameDef;
import com.pelmebex.sanguo.model.general.IGeneralRawInfoForShow;
import com.pelmebex.sanguo.rawdata.SkillRawDataMgr;
import com.pelmebex.sanguo.rawdata.SoldierAnimRawDataMgr;
import com.pelmebex.sanguo.rawdata.SoldierRawDataMgr;
import com.pelmebex.sanguo.rawdata.client.SoldierAnimRaw;

/**
 * 将领信息
 * 
 */
public class GeneralRaw implements IGeneralRawInfoForShow {
    private int id;
    private String name;
    private int headId;
    private int soldierId;
    /** 基础统御 */
    private short leadership;
    /** 基础勇猛 */
    private short courage;
    /** 基础智力 */
    private short intelligence;
    /** 兵力 */
    private int initalSoliderNum;
    /** 优先级 */
    private int priority;
    /** 武力 */
    private int physicalDamage;
    /** 武防 */
    private int physicalDefenses;
    /** 戟伤 */
    private int skillDamage;
    /** 戟防 */
    private int skillDefenses;
    /** 策伤 */
    private int stratagemDamage;
    /** 策防 */
    private int stratagemDefenses;
    /** 技能Id */
    private int skillId;
    private byte growth;
    /**
     * Indexed by quality, so quality must be 0 to 5. Anything else throws
     * ArrayIndexOutOfBoundsException in getGeneralColor.
     */
    int[] colorArr = { 0xffffffff,0xff82bcdf,0xff00ff00,0xffffff00,0xfffd4d30,0xfffc23ef};
    private byte quality;
    private int recruitCost;
    private String description;
    /**
     * Transient, so these are never filled by deserialization. They start null and are resolved by
     * their getters.
     */
    private transient SkillRaw skillRaw;
    private transient SoldierRaw soldierRaw;
    private transient SoldierAnimRaw soldierAnimRaw;

    /**
     * getBasic_0 to getBasic_5 expose the six damage and defense fields in the order normal, war,
     * then stratagem, each as damage then defense.
     */
    public int getBasic_0() {
        return physicalDamage;
    }

    public int getBasic_1() {
        return physicalDefenses;
    }

    public int getBasic_2() {
        return skillDamage;
    }

    public int getBasic_3() {
        return skillDefenses;
    }

    public int getBasic_4() {
        return stratagemDamage;
    }

    public int getBasic_5() {
        return stratagemDefenses;
    }

    public int getPriority() {
        return priority;
    }
    
    public int getQuality(){
        return quality;
    }
    
    /**
     * For example, a quality of 2 gives 0xff00ff00.
     */
    public int getGeneralColor(){
        return colorArr[quality];
    }

    /**
     * 获得Id
     * 
     * @return
     */
    public final int getId() {
        return id;
    }

    /**
     * The resolved soldier is cached. If the manager returns null, the lookup is simply repeated
     * on the next call.
     */
    public final SoldierRaw getSoldierRaw() {
        if (this.soldierRaw == null) {
            this.soldierRaw = SoldierRawDataMgr.getInstance().getData(this.soldierId);
        }
        return this.soldierRaw;
    }

    /**
     * 获得名称
     * 
     * @return
     */
    public final String getName() {
        return name;
    }

    public final String getColorName(){
    	// Every color has alpha 0xff, so toHexString always yields 8 digits and substring(2) drops
    	// the alpha. For quality 3, "ffffff00" becomes "ffff00", giving the tag `<font
    	// color="#ffff00">` around the name.
    	return String.format("<font color=\"#%1$s\">%2$s</font>", Integer.toHexString(this.getGeneralColor()).substring(2), this.name);
    }
    /**
     * 获得头像id
     * 
     * @return
     */
    public final int getHeadId() {
        return headId;
    }

    /**
     * 获得兵种Id
     * 
     * @return
     */
    public final int getSoldierId() {
        return soldierId;
    }

    /**
     * 获得成长
     * 
     * @return
     */
    public final byte getGrowth() {
        return growth;
    }

    public final int getRecruitCost() {
        return recruitCost;
    }

    /**
     * 获得初始统兵
     * 
     * @return
     */
    public final int getInitalSoliderNum() {
        return initalSoliderNum;
    }

    /**
     * 获得统御
     * 
     * @return
     */
    public final short getLeadership() {
        return leadership;
    }

    /**
     * 获得勇猛
     * 
     * @return
     */
    public final short getCourage() {
        return courage;
    }

    /**
     * 获得智力
     * 
     * @return
     */
    public final short getIntelligence() {
        return intelligence;
    }

    /**
     * 获得技能Id
     * 
     * @return
     */
    public final int getSkillId() {
        return skillId;
    }

    /**
     * 获得描述
     * 
     * @return
     */
    public final String getDescription() {
        return description;
    }

    /**
     * 获得技能
     * 
     * @return
     */
    public final SkillRaw getSkillRaw() {
        // A negative skill id means the general has no skill, so null is returned without a
        // lookup.
        if (this.getSkillId() < 0) return null;
        if (this.skillRaw == null) {
            this.skillRaw = SkillRawDataMgr.getInstance().getData(this.getSkillId());
        }
        return this.skillRaw;
    }

    /**
     * 替换技能
     * 
     * @return
     */
    public void setSkillRaw(SkillRaw skill) {
        // A null argument is ignored and the current skill is kept. A replacement stays in place
        // because the lazy lookup only runs while the field is null.
        if (null != skill) this.skillRaw = skill;
    }

    /**
     * 获得技能名字
     * 
     * @return
     */
    public final String getSkillName() {
        // Shows "无" when there is no skill.
        return getSkillRaw() == null ? "无" : this.getSkillRaw().getName();
    }

    /**
     * 获得最大兵量
     * 
     * @return
     */
    public final int getSoldierNumMax() {
        // Adds 10 per level of science entry 2 and 20 per level of entry 13. For example, 100
        // initial troops with levels 3 and 2 give 100 + 30 + 40 = 170. The science level list must
        // have at least 14 entries.
        int max = 0;
        max += getInitalSoliderNum();
        max += GameModel.getInstance().getModelDataRoot().getScienceModelData().getScienceLevelList()[2] * 10;
        max += GameModel.getInstance().getModelDataRoot().getScienceModelData().getScienceLevelList()[13] * 20;
        return max;
    }

    /**
     * 获得兵种等级
     * 
     * @return
     */
    public final String getSoldierLevelName() {
        // Always returns the name for level 1, whatever the general or soldier.
        return LevelNameDef.getLevelName(1);
    }

    public SoldierAnimRaw getSoldierAnimRaw() {
        if (this.soldierAnimRaw == null) {
            // Needs getSoldierRaw to resolve, because the animation id is read from the soldier
            // definition.
            this.soldierAnimRaw = SoldierAnimRawDataMgr.getInstance().getData(this.getSoldierRaw().getSoldierAnimId());
        }
        return this.soldierAnimRaw;
    }

    /**
     * 普攻
     * @return
     */
    public final int getNormalAttack() {
        // Each attack and defense getter adds one science level entry times a fixed factor to its
        // base stat. For example, getWarAttack with base 200 and entry 4 at level 5 gives 200 + 5
        // × 25 = 325.
        int attack = this.getBasic_0();
        attack += GameModel.getInstance().getModelDataRoot().getScienceModelData().getScienceLevelList()[0]*10;
        return attack;
    }

    /**
     * 普防
     * @return
     */
    public final int getNormalDefense() {
        int defense = this.getBasic_1();
        defense += GameModel.getInstance().getModelDataRoot().getScienceModelData().getScienceLevelList()[6]*7;
        return defense;
    }

    /**
     * 戟攻
     * @return
     */
    public final int getWarAttack() {
        int attack = this.getBasic_2();
        attack += GameModel.getInstance().getModelDataRoot().getScienceModelData().getScienceLevelList()[4]*25;
        return attack;
    }

    /**
     * 戟防
     * @return
     */
    public final int getWarDefense() {
        int defense = this.getBasic_3();
        defense += GameModel.getInstance().getModelDataRoot().getScienceModelData().getScienceLevelList()[7]*18;
        return defense;

    }

    /**
     * 策攻
     * @return
     */
    public final int getPolicyAttack() {
        int attack = this.getBasic_4();
        attack += GameModel.getInstance().getModelDataRoot().getScienceModelData().getScienceLevelList()[9]*12;
        return attack;
    }

    /**
     * 策防
     * @return
     */
    public final int getPolicyDefense() {
        int defense = this.getBasic_5();
        defense += GameModel.getInstance().getModelDataRoot().getScienceModelData().getScienceLevelList()[11]*10;
        return defense;
    }

    /**
     * 闪避
     * @return
     */
    public final float getDodge() {
        // The dodge, block, critical and counterattack rates come straight from the soldier
        // definition, with no science bonus.
        return this.getSoldierRaw().getDodgeRate();
    }

    /**
     * 格挡
     * @return
     */
    public final float getWithstand() {
        return this.getSoldierRaw().getBlockRate();
    }

    /**
     * 暴击
     * @return
     */
    public final float getCritical() {
        return this.getSoldierRaw().getCriticalRate();
    }

    /**
     * 反击
     * @return
     */
    public final float getCounterattack() {
        return this.getSoldierRaw().getCounterattackRate();
    }

    /**
     * 获得普攻伤害字符串
     * @return
     */
    public final String getNormalDamageStr() {
        boolean hasNormalDamage = false;
        // getSkillRaw returns null when the skill id is negative; then there is no normal damage.
        for (int i = 0; this.getSkillRaw() != null && i < this.getSkillRaw().getEffect().length; i++) {
            // Effect id 0 or 1 counts as normal damage. A single matching effect is enough.
            if (this.getSkillRaw().getEffect()[i].getEffectId() == 0 ||
                    this.getSkillRaw().getEffect()[i].getEffectId() == 1) {
                hasNormalDamage = true;
            }
        }
        // Shows the science-boosted normal attack as text, or "无" when no skill effect deals
        // normal damage.
        return !hasNormalDamage ? "无" : "" + this.getNormalAttack();
    }

    /**
     * 获得戟击伤害字符串
     * @return
     */
    public final String getSkillDamageStr() {
        // Only soldier type 0 shows a war attack value. Every other type shows "无".
        return this.getSoldierRaw().getSoldierType() != 0 ? "无" 
                : "" + this.getWarAttack();
    }

    /**
     * 获得策击伤害字符串
     * @return
     */
    public final String getStratagemAttackStr() {
        // Whether stratagem damage exists is decided by the soldier's action effect type.
        return !ActionEffectType.hasStratagemDamage(this.getSoldierRaw().getActionEffectType()) 
                ? "无" : "" + this.getPolicyAttack();
    }
    /**获得装备的颜色*/
    public final int getEquipmentColor(){
        // A separate table from colorArr. It matches for qualities 0 to 4 and differs only at
        // quality 5, so the equipment and general colors diverge there.
        int[] colorArr = { 0xffffffff, 0xff82bcdf, 0xff00ff00, 0xffffff00,
                0xfffd4d30, 0xffff00ff };
        return colorArr[quality];
    }
}
