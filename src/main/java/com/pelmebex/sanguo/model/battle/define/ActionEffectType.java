package com.pelmebex.sanguo.model.battle.define;

/**
 * A soldier's action effect is a SkillEffectType code.
 */
public class ActionEffectType
{
	/**
	 * The effects dealing stratagem damage, the same set General.getStratagemAttackStr checks.
	 */
	public static boolean hasStratagemDamage(int actionEffectType)
	{
		// Keep in step with General.getStratagemAttackStr; HEAL counts as stratagem damage here.
		switch (actionEffectType)
		{
		case SkillEffectType.STRATAGEM_ATK:
		case SkillEffectType.LIGHTNING:
		case SkillEffectType.FIRE:
		case SkillEffectType.ROCKFALL:
		case SkillEffectType.HEAL:
		case SkillEffectType.WATER:
		case SkillEffectType.DEFENSE_ATTACK_HURT:
			return true;
		default:
			return false;
		}
	}
}
