/*
 * Integer identifiers for skill effect kinds, held as plain int constants rather than an enum, so
 * they are compared and stored as bare numbers. The effect codes run from 0 to 44 with no gaps or
 * repeats, so the next new effect would take 45.
 */
package com.pelmebex.sanguo.model.battle.define;

public class SkillEffectType
{
	public static final int NORMARL_ATK = 0;
	public static final int SKILL_ATK = 1;
	public static final int STRATAGEM_ATK = 2;
	public static final int TARGET_CHAOS = 3;
	public static final int SELF_TWICE = 4;
	public static final int SELF_DENSE = 5;
	public static final int SELF_GUARD = 6;
	public static final int SELF_ADD_NORMAL_ATK = 7;
	public static final int TARGET_MUTINY = 8;
	public static final int TARGET_ROAR = 9;
	public static final int SELF_MORALE_TO = 10;
	public static final int TARGET_MORALE_STEAL = 11;
	public static final int SELF_FURIOUS = 12;
	public static final int SELF_MUTILATE = 13;
	public static final int TARGET_GUARD = 14;
	public static final int LIGHTNING = 15;
	public static final int FIRE = 16;
	public static final int ROCKFALL = 17;
	public static final int BOOST = 18;//群体增益
	public static final int DRUM = 19;
	public static final int HEAL = 20;
	public static final int WATER = 21;
	public static final int SHINING = 22;
	public static final int TARGET_MORALE_TO = 23;
	public static final int TARGET_MORALE_ADD = 24;
	public static final int ONLY_ONE = 25;//这个技能独一无二
	public static final int TARGET_ALL_CHAOS = 26;
	public static final int IGNORE_GUARE_AND_DENSE = 27;
	public static final int BLOOD_LOW_50_CRITICAL = 28;
	public static final int BLOOD_LOW_50_FULLMORALE = 29;
	public static final int LEADERSHIP_ABOVE = 30;
	public static final int CLEAR_ALL_MORALE = 31;
	public static final int SET_FIRE = 32;
	public static final int TARGET_SHIELD = 33;
	
	/**
	 * Numbering resumes here at 34, directly after TARGET_SHIELD at 33, so the sequence stays
	 * continuous across the blank line.
	 */
	public static final int NORMARL_X2 = 34;
	public static final int NORMARL_NO_MORALE = 35;
	public static final int ALL_INCREASE_ATK = 36;
	public static final int ALL_INCREASE_DFS = 37;
	public static final int ALL_INCREASE_MORE_ATK = 38;
	public static final int ALL_INCREASE_MORE_DFS = 39;
	public static final int DEFENSE_ATTACK_HURT = 40;
	public static final int SINGLE_CHAOS_ADD_HURT = 41;//我方输出混乱额外加成
	public static final int REDUCE_GENERAL_ADD_HURT = 42;
	public static final int GENERAL_DIE_ADD_HURT = 43;//武将死亡额外加成
	
	public static final int BLOOD_LOW_50_MUST_HIT = 44;//低于50必中
	
	/**
	 * Not an effect code: at 250 it sits far above the highest effect value, 44, so it never
	 * coincides with any effect constant here.
	 */
	public static final int SKILL_NUM = 250;
}
