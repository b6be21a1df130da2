/*
 * Integer codes for which units an effect reaches, from a single target to whole sides; the
 * seventeen values 0 to 16 are all distinct, so a code maps to exactly one range and a new code
 * must take an unused number such as 17.
 */
package com.pelmebex.sanguo.model.battle.define;

public class EffectRangeType
{
	public static final int SINGLE = 0;		//0..单个 点对点
	public static final int COLUMN = 1;		//1..一列
	public static final int ROW = 2;		//2..一横
	public static final int SURROUND = 3;	//3..四连(周围)
	public static final int OPPOSITE_ALL = 4;//4..对面全体
	public static final int BEYOND_SINGLE = 5;
	public static final int SELF_ALL = 6;
	public static final int SELF_CAN_BOOST_RANDOM = 7;
	public static final int OPPOSITE_HAS_MORALE = 8;
	public static final int SELF_ALL_EXCEPT_SELF_CAN_ADD_MORALE = 9;//我方全体排除自己的 ＋ 士气
	public static final int RANDOM = 10;
	public static final int FRONT_NULL_SELF = 11;
	
	public static final int RANDOM_ROW = 12;//随机一排
	public static final int SELF = 13;//自己
	public static final int SELF_ROW = 14;//自己这排
	
	public static final int BEYOND_ALL = 15;//穿透全体敌人
	public static final int SELF_ALL_CAN_BO0ST = 16;//我方可以增益的全体
}
