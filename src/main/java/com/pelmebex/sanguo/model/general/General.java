/*
 * Models one general owned by the player, read through Gson under the short keys below, and
 * computes its combat numbers by mixing its own fields with global state taken from the GameModel
 * singleton. calculateAttributes fills the transient attValues array from equipment, gems and
 * science levels. The attribute and rate getters then add show-girl, prince, fate, badge,
 * free-formation and privy-council bonuses on top. getFightingNum weights and sums all of these
 * into one power score. Until calculateAttributes has run, attValues holds zeros and the
 * generalRaw cache that most getters read directly may still be null.
 */
package com.pelmebex.sanguo.model.general;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.brilliantHouse.BrilliantHouseScienceModelData;
import com.pelmebex.sanguo.model.common.LevelNameDef;
import com.pelmebex.sanguo.model.equipment.Equipment;
import com.pelmebex.sanguo.model.provyCouncil.DepartmentInfoModel;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.SoldierChangeRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.BrillantScienceRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.GeneralRaw;
import com.pelmebex.sanguo.rawdata.common.SkillEffectRaw;
import com.pelmebex.sanguo.rawdata.common.SoldierChangeRaw;
import com.pelmebex.sanguo.view.badge.BadgeUtil;
import com.pelmebex.sanguo.view.gem.GemConstant;
import com.pelmebex.sanguo.view.general.mingge.MingGeUtil;
import com.pelmebex.sanguo.view.harem.ShowGirlUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class General extends ModelDataSimple implements IGeneralInfoForShow
{
	public static final String SOLDIER_NUM = "scn";
	public static final String EXP = "exp";
	public static final String LEVEL = "glv";
	public static final String REBORN_LEVEL = "rnl";
	public static final String SECOND_SUIT = "ss";

	public static final String SILDIER_LEVEL = "slv";
	public static final String ADD_ATTRIBUTE = "aa";
	public static final String HERO_BEST_ATTR ="ba";
	public static final String EQUIPEDE_QUIMENT = "ee";
	public static final String IS_HERO_INHERITED = "ihi";
	public static final String IS_HERO_INHERIT_ACCEPTED = "ihia";
	public static final String IS_HERO_INHERITED_CD = "ic";
	public static final String IS_HERO_INHERIT_ACCEPTED_CD = "iac";
	public static final String USING_FATE_ID = "ufi";
	public static final String SUIT_ID = "si";
	public static final String EXP_STAR = "exp_s";

	@SerializedName(SOLDIER_NUM)
	private int soldierNum;

	@SerializedName(EXP)
	private int experience;

	@SerializedName(LEVEL)
	private short level;

	@SerializedName(REBORN_LEVEL)
	private short rebornLevel;

	@SerializedName(SECOND_SUIT)
	private boolean secondSuitActive;

	@SerializedName(SILDIER_LEVEL)
	short soldierLevel;
	/**
	 * Three entries, used by getFightingNum as additions to leadership, courage and intelligence
	 * in that order. getTotalAddAttribute reads indices 0 to 2 without checking the length.
	 */
	@SerializedName(ADD_ATTRIBUTE)
	private short[] addAttribute;
	
	@SerializedName(HERO_BEST_ATTR)
	private short[] best_attribute;
	
	/**
	 * -1 marks an empty slot. The position in this array is also an attribute index in
	 * calculateAttributes, so slot 0 feeds attValues[0], slot 1 feeds attValues[1], and so on.
	 */
	@SerializedName(EQUIPEDE_QUIMENT)
	int[] equipedEquipmentIdList = new int[] { -1, -1, -1, -1, -1 };

	@SerializedName(IS_HERO_INHERITED)
	private boolean is_hero_inherited;
	@SerializedName(IS_HERO_INHERITED_CD)
	private int hero_inherited_cd;
	@SerializedName(IS_HERO_INHERIT_ACCEPTED)
	private boolean is_hero_inherit_accepted;
	@SerializedName(IS_HERO_INHERIT_ACCEPTED_CD)
	private int hero_inherit_accepted_cd;

	/**
	 * -1 means no fate is in use. Any other value is used as a row index into the fate level array
	 * in getAttrValue, getSecondTalentAddAttribute and getFightingNum.
	 */
	@SerializedName(USING_FATE_ID)
	private int usingFateId;
	@SerializedName(SUIT_ID)
	private int suitId;

	@SerializedName(EXP_STAR)
	int expStar;

	/**
	 * Key into GeneralRawDataMgr, used by getGeneralRaw and by the badge lookup.
	 */
	@SerializedName("rid")
	int rawId;

	/**
	 * Lazily filled by getGeneralRaw. The damage, defense and rate getters call generalRaw.getId()
	 * on the field itself, so they rely on getGeneralRaw having run first, which
	 * calculateAttributes does.
	 */
	private transient GeneralRaw generalRaw;

	/**
	 * Taken from the singleton once, when the object is built. getBrilliantScienceAdd uses this
	 * stored reference, while getFightingNum fetches a fresh one each call.
	 */
	BrilliantHouseScienceModelData brilliantHouseScienceModelData = GameModel.getInstance().getModelDataRoot()
			.getBrilliantHouseScienceModelData();

	/**
	 * Eleven accumulators, matched by the getters: 0 to 5 are normal, skill and stratagem attack
	 * and defense, 6 is soldier count, and 7 to 10 are critical, dodge, block and counterattack.
	 * The four rates are held as integers in units of 1/10000.
	 */
	private transient int[] attValues = new int[11];

	@Override
	public void calculateAttributes()
	{

		// Reset first so that calling calculateAttributes again recomputes the values instead of
		// adding on top of the previous run.
		for (int i = 0; i < attValues.length; i++)
		{
			attValues[i] = 0;
		}

		for (int i = 0; i < equipedEquipmentIdList.length; i++)
		{
			int eqId = equipedEquipmentIdList[i];

			if (eqId >= 0)
			{
				Equipment equipment = GameModel.getInstance().getModelDataRoot().getEquipmentModelData()
						.getEquipment(eqId);
				// An id with no matching equipment is only logged. That slot then adds nothing,
				// not even refine or gem values.
				if (equipment == null)
				{
					if (Log.enable)
						Log.v("General", "euipment is null :" + eqId);
				}
				else
				{
					// With i == 5 handled first, the second branch covers slots 0 to 4 and slots 9
					// and up, and slots 6 to 8 add no main attribute. The brilliant bonus is
					// chosen by the equipment's raw type, not by the slot.
					if (i == 5)
						attValues[6] += equipment.getMainAttributeValue(equipment.getLevel());
					else if ((i < 6 || i > 8))
						attValues[i] += equipment.getMainAttributeValue(equipment.getLevel())+getBrilliantScienceAdd(equipment,equipment.getEquipmentRaw().getType());

					// Each refine row is [attribute index, value]. The value lands in attValues at
					// that index, independent of the slot the item sits in.
					int[][] eqAllAtts = equipment.getAllRefineAtts();
					if (eqAllAtts != null)
					{
						for (int j = 0; j < eqAllAtts.length; j++)
						{
							attValues[eqAllAtts[j][0]] += eqAllAtts[j][1];

							// mounted gems raise the refine attributes by a percentage
							if (equipment.getMountLevel() != 0)
							{
								float gemRefine = GemConstant.getGemRefine(equipment);

								// Example: mount level 3 and gemRefine 0.5 give 15.0 (cut to one
								// decimal), then a rate of 0.15, so a refine value of 100 adds a
								// further 15. The compound += onto an int truncates the fractional
								// part for each row.
								float rateVal = new BigDecimal(equipment.getMountLevel() * gemRefine * 10f).setScale(1,
										BigDecimal.ROUND_DOWN).floatValue();
								float rate = new BigDecimal(rateVal * 0.01).setScale(4, BigDecimal.ROUND_HALF_UP)
										.floatValue();

								attValues[eqAllAtts[j][0]] += eqAllAtts[j][1] * rate;
							}
						}
					}

				}
			}

		}

		// Each attack or defense stat gets a fixed per-level bonus from two science slots. For
		// example, levels 3 and 2 in slots 0 and 22 add 3*10 + 2*10 = 50 to attValues[0].
		short[] scienceLevels = GameModel.getInstance().getModelDataRoot().getScienceModelData()
				.getScienceLevelList();
		attValues[0] += scienceLevels[0] * 10 + scienceLevels[22] * 10;
		attValues[1] += scienceLevels[6] * 7 + scienceLevels[23] * 7;
		attValues[2] += scienceLevels[4] * 25 + scienceLevels[24] * 25;
		attValues[3] += scienceLevels[7] * 18 + scienceLevels[25] * 18;
		attValues[4] += scienceLevels[9] * 12 + scienceLevels[26] * 12;
		attValues[5] += scienceLevels[11] * 10 + scienceLevels[27] * 10;

		// Soldier count starts at the raw initial value plus growth for every level above 1. For
		// example, initial 500, growth 20 and level 11 give 500 + 20*10 = 700, before the science
		// and prince bonuses.
		attValues[6] += getGeneralRaw().getInitalSoliderNum();// 初始兵力
		attValues[6] += getGeneralRaw().getGrowth() * (level - 1);// 升级兵力
		attValues[6] += scienceLevels[2] * 10;
		attValues[6] += scienceLevels[13] * 20;
		attValues[6] += GameModel.getInstance().getModelDataRoot().getPrinceModelData().getSoldierNum();
		// Raw rates are fractions scaled by 10000 into integers, so 0.05 becomes 500. The
		// float-to-int compound assignment truncates any remainder.
		attValues[8] += getGeneralRaw().getSoldierRaw().getDodgeRate() * 10000;
		attValues[9] += getGeneralRaw().getSoldierRaw().getBlockRate() * 10000;
		attValues[7] += getGeneralRaw().getSoldierRaw().getCriticalRate() * 10000;
		attValues[10] += getGeneralRaw().getSoldierRaw().getCounterattackRate() * 10000;

	}

	// brilliant house science bonus on the equipment's main attribute, by equipment type
	private int getBrilliantScienceAdd(Equipment equipment,int type)
	{
		
		// Players below level 105 get no brilliant-house bonus on any equipment.
		if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel()<105)
			return 0;
		
		// The science level stored in scienceLevels is used directly as an array index into the raw rate
		// table. The table must therefore be longer than the highest science level.
		int[] scienceLevels = brilliantHouseScienceModelData.getScienceList();
		// Each type picks one config id and one science slot: 0→1/0, 1→4/3, 2→3/2, 3→5/4, 4→2/1,
		// 5→6/5. The rate is in 1/10000 of the main attribute, with integer division, so rate 1500
		// on a main value of 2000 gives 300. All other types return 0.
		switch (type)
		{
		case 0:
		{
			
			int mainAttributeValue = equipment.getMainAttributeValue(equipment.getLevel());
			return BrillantScienceRawDataMgr.getInstance().getData((short)1).getlevel_match_effect_rate_array()[scienceLevels[0]]*mainAttributeValue/10000;
		}
			
		case 1:
		{
			
			int mainAttributeValue = equipment.getMainAttributeValue(equipment.getLevel());
			return BrillantScienceRawDataMgr.getInstance().getData((short)4).getlevel_match_effect_rate_array()[scienceLevels[3]]*mainAttributeValue/10000;
		}
			
		case 2:
		{
		
			int mainAttributeValue = equipment.getMainAttributeValue(equipment.getLevel());
			return BrillantScienceRawDataMgr.getInstance().getData((short)3).getlevel_match_effect_rate_array()[scienceLevels[2]]*mainAttributeValue/10000;
		}
		
			
		case 3:
		{
		
			int mainAttributeValue = equipment.getMainAttributeValue(equipment.getLevel());
			return BrillantScienceRawDataMgr.getInstance().getData((short)5).getlevel_match_effect_rate_array()[scienceLevels[4]]*mainAttributeValue/10000;
		}
			
		case 4:
		{
		
			int mainAttributeValue = equipment.getMainAttributeValue(equipment.getLevel());
			return BrillantScienceRawDataMgr.getInstance().getData((short)2).getlevel_match_effect_rate_array()[scienceLevels[1]]*mainAttributeValue/10000;
		}
			
		case 5:
		{
		
			int mainAttributeValue = equipment.getMainAttributeValue(equipment.getLevel());
			return BrillantScienceRawDataMgr.getInstance().getData((short)6).getlevel_match_effect_rate_array()[scienceLevels[5]]*mainAttributeValue/10000;
		}
			
		case 6:
		case 7:
		case 8:
			return 0;
		}
		
		
		return 0;
	}

	/**
	 * Sums the attValues[0] base, show-girl, prince, fate, badge (entries 0 and 1 combined),
	 * free-formation, raw basic and privy-council bonuses. The result changes with global state
	 * even when this general has not changed.
	 */
	@Override
	public final int getNormalDamage()
	{

		return attValues[0] + (int) ShowGirlUtil.getAttrValue(0)
				+ GameModel.getInstance().getModelDataRoot().getPrinceModelData().getPhysicalattack()
				+ getAttrValue(0) + (int) getBadgeAttrValue(0) + getFreedomBasicAttrAdd(generalRaw.getId(),0) + generalRaw.getBasic_0() + getPrivyCouncilAdd(0);
	}

	/**
	 * Defense also adds the main value of an equipped type-8 item and badge entry 6, which the
	 * attack getters do not use.
	 */
	@Override
	public final int getNormalDefense()
	{

		return attValues[1] + (int) ShowGirlUtil.getAttrValue(1)
				+ GameModel.getInstance().getModelDataRoot().getPrinceModelData().getPhysicaldefense()
				+ getWarDefendEqAddValues(8) + getAttrValue(1) + (int) getBadgeAttrValue(6) + getFreedomBasicAttrAdd(generalRaw.getId(),1) + generalRaw.getBasic_1()
				+getPrivyCouncilAdd(1);
	}

	/**
	 * Badge type 2 combines badge entries 2 and 3. Other sources use index 2.
	 */
	@Override
	public final int getSkillDamage()
	{

		return attValues[2] + (int) ShowGirlUtil.getAttrValue(2)
				+ GameModel.getInstance().getModelDataRoot().getPrinceModelData().getWarattack()
				+ getAttrValue(2) + (int) getBadgeAttrValue(2)+getFreedomBasicAttrAdd(generalRaw.getId(),2) + generalRaw.getBasic_2()+getPrivyCouncilAdd(2);
	}

	/**
	 * Adds the main value of an equipped type-6 item, and badge entry 7.
	 */
	@Override
	public final int getSkillDefense()
	{

		return attValues[3] + (int) ShowGirlUtil.getAttrValue(3)
				+ GameModel.getInstance().getModelDataRoot().getPrinceModelData().getWardefense()
				+ getWarDefendEqAddValues(6) + getAttrValue(3) + (int) getBadgeAttrValue(7) + getFreedomBasicAttrAdd(generalRaw.getId(),3) + generalRaw.getBasic_3()+getPrivyCouncilAdd(3);
	}

	/**
	 * Badge type 4 combines badge entries 4 and 5. Every other source uses index 4.
	 */
	@Override
	public final int getStratagemAttack()
	{

		return attValues[4] + (int) ShowGirlUtil.getAttrValue(4)
				+ GameModel.getInstance().getModelDataRoot().getPrinceModelData().getAttackstrategies()
				+ getAttrValue(4)
				+ (int) getBadgeAttrValue(4) + getFreedomBasicAttrAdd(generalRaw.getId(),4) + generalRaw.getBasic_4()
				+getPrivyCouncilAdd(4);
	}

	@Override
	public final int getStratagemDefense()
	{

		// Stratagem defense reads fate attribute 5 and badge index 8.
		return attValues[5] + (int) ShowGirlUtil.getAttrValue(5)
				+ GameModel.getInstance().getModelDataRoot().getPrinceModelData().getDefendstrategies()
				+ getWarDefendEqAddValues(7) + getAttrValue(5) + (int) getBadgeAttrValue(8)
				+getFreedomBasicAttrAdd(generalRaw.getId(),5) + generalRaw.getBasic_5()+ getPrivyCouncilAdd(5);
	}
	/**
	 * Returns 0 below player level 100. Otherwise it scans every addition row of every department
	 * and sums column 1 of each row whose column 0 equals type, truncated to int. For example,
	 * rows {6, 150} and {6, 50} give 200 for type 6, which getSoldierNumMax uses for soldiers.
	 */
	public int getPrivyCouncilAdd(int type)
	{
		int num = 0;
		if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel()<100)
			return 0;
		
		int len = GameModel.getInstance().getModelDataRoot().getProvyDepartmentModel().getDepartments().length;
		DepartmentInfoModel[] departmentInfoModels = GameModel.getInstance().getModelDataRoot().getProvyDepartmentModel().getDepartments();
		for(int i = 0;i < len;i++)
		{
			for(int j = 0;j< departmentInfoModels[i].getDepartment_additions().length;j++)
			{
				if(type == (int)departmentInfoModels[i].getDepartment_additions()[j][0])
				{
					num= num+(int)departmentInfoModels[i].getDepartment_additions()[j][1];
					
				}
			}
		}
		
		
		return num;
	}

	/**
	 * Returns "无" when there is no skill or no skill effect id is 0 or 1. getFightingNum compares
	 * against that exact string, so the text must stay in step.
	 */
	@Override
	public final String getNormalDamageStr()
	{
		// A general with no skill gets an empty effect list, so the loop is skipped and "无" is
		// returned.
		SkillEffectRaw[] skillEffectRaws = getGeneralRaw().getSkillRaw() == null ? new SkillEffectRaw[0] : getGeneralRaw().getSkillRaw().getEffect();
		for (int i = 0; i < skillEffectRaws.length; i++)
		{
			if (skillEffectRaws[i].getEffectId() == 0 || skillEffectRaws[i].getEffectId() == 1)
			{
				return getNormalDamage() + "";
			}
		}
		return "无";
	}

	@Override
	public final String getSkillDamageStr()
	{

		// Only soldier type 0 shows skill damage. Every other type returns "无", which
		// getFightingNum then scores as 1.
		if (getGeneralRaw().getSoldierRaw().getSoldierType() != 0)
		{
			return "无";
		}
		else
		{
			return getSkillDamage() + "";
		}
	}
	/**
	 * Applies only while formation 11 is the default. Row 11 of the formation list holds the raw
	 * ids placed in it, and the first id matching generalRawId returns the basic attribute at
	 * index type (0 to 5 are the stats, 6 is soldiers). A general outside that formation gets 0.
	 */
	public int getFreedomBasicAttrAdd(int generalRawId,int type)
	{
		int freedomBasicAttrAdd = 0;
		if(GameModel.getInstance().getModelDataRoot().getFormationModelData().getDefaultFormationId()  == 11)//判断自由型阵法是否存在
		{
			int[] freedomFm = GameModel.getInstance().getModelDataRoot().getFormationModelData().getFormationList()[11];//第11位为自由阵法的站位。
			for(int i =0;i<freedomFm.length;i++)
			{
				if(generalRawId == freedomFm[i])//对上武将
				{
					 freedomBasicAttrAdd = GameModel.getInstance().getModelDataRoot().getFreedomPositionModleData().getBasicAttibuteArray()[type];
					 return freedomBasicAttrAdd;
				}
			}
			
		}
		return freedomBasicAttrAdd;
	}
	/**
	 * Same formation check as getFreedomBasicAttrAdd. The accessory value is read at index type, but
	 * only when type appears in the unlocked accessory list. Otherwise the result is 0.
	 */
	public int getFreedomAttrNum(int generalRawId,int type)
	{
		int freedomAttr = 0;
		if(GameModel.getInstance().getModelDataRoot().getFormationModelData().getDefaultFormationId() == 11)//判断自由型阵法是否存在
		{
			int[] freedomFm = GameModel.getInstance().getModelDataRoot().getFormationModelData().getFormationList()[11];
			
		
			for(int i =0;i<freedomFm.length;i++)
			{
				if(generalRawId == freedomFm[i])//对上武将
				{
					// unlockedType stays -1 unless type appears somewhere in the list, so
					// duplicate entries make no difference.
					int[] unlockedTypes = GameModel.getInstance().getModelDataRoot().getFreedomPositionModleData().getAccessoryAttibuteLeftArray();
					int unlockedType = -1;
					for(int j =0;j<unlockedTypes.length;j++)
					{
						if(type == unlockedTypes[j])
						{
							unlockedType =type;
						}
					}
					if(unlockedType != -1)
					{
						freedomAttr= (int) GameModel.getInstance().getModelDataRoot().getFreedomPositionModleData()
								.getAccessoryAttibuteArray()[unlockedType];
					}
					return freedomAttr;
				}
			}
		}
		return freedomAttr;
	}

	@Override
	public final String getStratagemAttackStr()
	{
		SkillEffectRaw[] skillEffectRaws = getGeneralRaw().getSkillRaw() == null ? new SkillEffectRaw[0] : getGeneralRaw().getSkillRaw().getEffect();
		for (int i = 0; i < skillEffectRaws.length; i++)
		{

			// Only effect ids 2, 15, 16, 17, 20, 21 and 40 make stratagem attack count. For any
			// other effect list the text is "无", and getFightingNum scores it as 1.
			if (skillEffectRaws[i].getEffectId() == 2 || skillEffectRaws[i].getEffectId() == 15
					|| skillEffectRaws[i].getEffectId() == 16 || skillEffectRaws[i].getEffectId() == 17
					|| skillEffectRaws[i].getEffectId() == 20 || skillEffectRaws[i].getEffectId() == 21
					|| skillEffectRaws[i].getEffectId() == 40)
			{
				return getStratagemAttack() + "";
			}
		}
		return "无";

	}

	/**
	 * Cuts the decimal string to its first six characters before formatting, so 0.123456 becomes
	 * "0.1234" and shows as "12.34%". Shorter values are formatted directly, so 0.05 shows as
	 * "5%".
	 */
	public final String getPercent(float num)
	{
		DecimalFormat df = new DecimalFormat("##.##%");
		String numStr = String.valueOf(num);
		if (Log.enable)
			Log.i("getPercent", "num=" + num);
		if (numStr.length() >= 6)
		{
			BigDecimal bd = new BigDecimal(numStr.substring(0, 6));
			if (Log.enable)
				Log.i("getPercent", "bd=" + bd.toString());
			return df.format(bd);
		}
		else
		{
			return df.format(num);
		}
	}

	/**
	 * Returns a fraction. attValues and free-formation values are divided by 10000, show-girl
	 * values by 100, and fate and badge values are already fractions. For example, attValues[9] of
	 * 500 alone gives 0.05. Free-formation accessory index 4 feeds block.
	 */
	@Override
	public final float getBlockRate()
	{
		return attValues[9] / 10000.0f + ShowGirlUtil.getActiveAttrValue(9) / 100.0f + getBasicAttrValue(9)
				+ getBadgeAttrValue(9) + getFreedomAttrNum(generalRaw.getId(),4) / 10000.0f;
	}

	/**
	 * Dodge uses badge entry 10 and free-formation accessory index 5.
	 */
	@Override
	public final float getDodgeRate()
	{
		return attValues[8] / 10000.0f + ShowGirlUtil.getActiveAttrValue(8) / 100.0f + getBasicAttrValue(8)
				+ getBadgeAttrValue(10) + getFreedomAttrNum(generalRaw.getId(),5) / 10000.0f;
	}

	/**
	 * Critical also adds the prince critical value in 1/10000 units, and uses accessory index 0
	 * and badge entry 11.
	 */
	@Override
	public final float getCriticalRate()
	{
		return attValues[7] / 10000.0f + ShowGirlUtil.getActiveAttrValue(7) / 100.0F
				+ GameModel.getInstance().getModelDataRoot().getPrinceModelData().getCritical() / 10000f
				+ getBasicAttrValue(7) + getBadgeAttrValue(11) + getFreedomAttrNum(generalRaw.getId(),0) / 10000.0f;
	}

	/**
	 * Counterattack adds the prince value, accessory index 1 and badge entry 12.
	 */
	@Override
	public final float getCounterattackRate()
	{
		return attValues[10] / 10000.0f + ShowGirlUtil.getActiveAttrValue(10) / 100.0f
				+ GameModel.getInstance().getModelDataRoot().getPrinceModelData().getFanjiNum() / 10000.0f
				+ getBasicAttrValue(10) + getBadgeAttrValue(12) + getFreedomAttrNum(generalRaw.getId(),1) / 10000.0f;
	}

	/**
	 * Badge entry 15 is added unscaled here, while the prince and accessory terms are divided by
	 * 10000.
	 */
	public final float getHitRate()
	{
		return GameModel.getInstance().getModelDataRoot().getPrinceModelData().getHitrateNum() / 10000f+getFreedomAttrNum(generalRaw.getId(),9)/ 10000.0f+getBadgeAttrValue(15);
	}
	/**
	 * Uses the same accessory index 9 and badge entry 15 as getHitRate. Only the prince term
	 * differs.
	 */
	public final float getPodangRate()
	{
		return GameModel.getInstance().getModelDataRoot().getPrinceModelData().getPodang() / 10000f+getFreedomAttrNum(generalRaw.getId(),9)/ 10000.0f+getBadgeAttrValue(15);
	}
	public final float getTheBlock()
	{
		return getFreedomAttrNum(generalRaw.getId(),8) / 10000f;
	}
	/**
	 * Reads the cached attValues[6], so it reflects the last calculateAttributes call.
	 * getSoldierNumMax rebuilds its total from scratch instead.
	 */
	public final int getSoldierNumMaxByCalculateAtts()
	{
		return attValues[6] + (int) ShowGirlUtil.getAttrValue(6)+ getAttrValue(6) ;
	}

	@Override
	public final int getRawId()
	{
		return rawId;
	}

	/**
	 * After the first lookup the cached raw is kept, so a later change to rawId does not change
	 * the result.
	 */
	@Override
	public final GeneralRaw getGeneralRaw()
	{
		if (generalRaw == null)
		{
			generalRaw = GeneralRawDataMgr.getInstance().getData(getRawId());
		}
		return generalRaw;
	}

	@Override
	public final short getSoldierLevel()
	{

		return soldierLevel;
	}

	@Override
	public final int getSoldierNum()
	{
		return soldierNum;
	}

	/**
	 * Rebuilt independently of attValues. Each equipped item adds its strength soldiers, and
	 * type-5 items also get the brilliant-house bonus. Science, show-girl, fate (200 when fate 0
	 * is in use), prince, free-formation and privy-council bonuses follow, and each float term is
	 * truncated when it is cast.
	 */
	@Override
	public final int getSoldierNumMax()
	{
		int num = 0;
		num += getGeneralRaw().getInitalSoliderNum(); // 初始兵力
		num += getGeneralRaw().getGrowth() * (level - 1);
		for (int i : equipedEquipmentIdList)
		{
			if (i >= 0)
			{
				Equipment equipment = GameModel.getInstance().getModelDataRoot().getEquipmentModelData()
						.getEquipment(i);
				if (equipment != null)
				{
					num += equipment.getAddSoldier();// 强化兵力
					if (equipment.getEquipmentRaw().getType() == 5)
					{
						num += getBrilliantScienceAdd(equipment,5);
						
					}
				}
				else
				{
					if (Log.enable)
						Log.v("General", "euipment is null :" + i);
				}
			}
		}
		num += GameModel.getInstance().getModelDataRoot().getScienceModelData().getScienceLevelList()[2] * 10;
		num = (int) (num + GameModel.getInstance().getModelDataRoot().getScienceModelData().getScienceLevelList()[13] * 20
				+ ShowGirlUtil.getAttrValue(6));
		num = (int) (num + getBasicAttrValue(6));
		num += GameModel.getInstance().getModelDataRoot().getPrinceModelData().getSoldierNum();

		// 自由型阵法额外兵力加成
		num+=  getFreedomBasicAttrAdd(getGeneralRaw().getId(),6);
		//议事堂额外兵力加成
		num += getPrivyCouncilAdd(6);
		return num;

	}

	@Override
	public final short getLevel()
	{
		return level;
	}

	/**
	 * Raises any stored value below 51 to 51 and writes it back into the field, so reading it
	 * changes the object.
	 */
	public final short getRebornLevel()
	{
		if (rebornLevel < 51)
		{ // default 51 level
			rebornLevel = 51;
		}
		return rebornLevel;
	}

	@Override
	public final String getSoldierLevelName()
	{
		return LevelNameDef.getLevelName(soldierLevel);
	}

	public final int getExperience()
	{

		return experience;
	}

	/**
	 * Returns a new array that includes the second-talent bonus. getAddAttributeWithoutSuit
	 * returns the stored array itself.
	 */
	@Override
	public final short[] getAddAttribute()
	{

		return getTotalAddAttribute();
	}

	// 获取fightingnum的方法
	@Override
	public int getFightingNum()
	{
		int normalDamage;
		int skillDamage;
		int stratagemDamage;
		int normalDefense;
		int skillDefense;
		int stratagemDefense;
		int soldierNum;
		int blockRate;
		int dodgeRate;
		int criticalRate;
		int counterattackRate;
		int hitRate;
		int podangNumRate;
		int theBlock;
		int addHitNum;
		int delHitnum;
		int leaderShip;
		int courage;
		int intelligence;
		int soldierLevel;

		if (getNormalDamageStr().equals("无"))
		{
			normalDamage = 1;
		}
		else
		{
			normalDamage = getNormalDamage();
		}
		if (getSkillDamageStr().equals("无"))
		{
			skillDamage = 1;
		}
		else
		{
			// Skill damage is halved and rounded half-up, so 1201 gives 600.5 and then 601.
			skillDamage = new BigDecimal(getSkillDamage() * 0.5).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		}

		if (getStratagemAttackStr().equals("无"))
		{
			stratagemDamage = 1;
		}
		else
		{
			stratagemDamage = getStratagemAttack() * 2;
		}
		normalDefense = getNormalDefense();
		skillDefense = new BigDecimal(getSkillDefense() * 0.5).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		stratagemDefense = getStratagemDefense() * 2;
		// A quarter of the maximum soldiers, rounded half-up: 4002 gives 1000.5 and then 1001.
		soldierNum = new BigDecimal(getSoldierNumMax() * 0.25).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		// Each fraction rate is scaled by 5000 and rounded, so a block rate of 0.05 scores 250.
		blockRate = new BigDecimal(getBlockRate() * 5000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		dodgeRate = new BigDecimal(getDodgeRate() * 5000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		criticalRate = new BigDecimal(getCriticalRate() * 5000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		counterattackRate = new BigDecimal(getCounterattackRate() * 5000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		hitRate= new BigDecimal(getHitRate() * 5000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		podangNumRate= new BigDecimal(getPodangRate() * 5000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		theBlock= new BigDecimal(getTheBlock() * 5000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

		int levelBrilliantAdd = 0;// 法战命中率增加科技id
		int levelBrilliantDel = 0;// 法战闪避率科技id
		float levelMatchEffectRateArrayAdds = 0;// 法战命中科技加成
		float levelMatchEffectRateArrayDels = 0;// 法战闪避科技加成
		// From player level 105, brilliant science configs 7 and 8 give rates indexed by science
		// slots 6 and 7. If the model or its list is null, index 0 of each table is used.
		if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel()>=105)
		{
			int[] levelMatchEffectRateArrayAdd = BrillantScienceRawDataMgr.getInstance().getData((short) 7)
					.getlevel_match_effect_rate_array();// 法战命中率增加科技加成效果
			int[] levelMatchEffectRateArrayDel = BrillantScienceRawDataMgr.getInstance().getData((short) 8)
					.getlevel_match_effect_rate_array();// 法战闪避率科技加成效果
			BrilliantHouseScienceModelData brilliantHouseScienceModelData = GameModel.getInstance().getModelDataRoot()
					.getBrilliantHouseScienceModelData();
	
			if (brilliantHouseScienceModelData != null && brilliantHouseScienceModelData.getScienceList() != null)
			{
				levelBrilliantAdd = brilliantHouseScienceModelData.getScienceList()[6];
				levelBrilliantDel = brilliantHouseScienceModelData.getScienceList()[7];
			}
			levelMatchEffectRateArrayAdds = levelMatchEffectRateArrayAdd[levelBrilliantAdd] / 10000f;
			levelMatchEffectRateArrayDels = levelMatchEffectRateArrayDel[levelBrilliantDel] / 10000f;
		}

		
		
		// Sums the fraction terms and scales them by 20000 with a cast, which truncates rather
		// than rounds. A total of 0.03 scores 600.
		addHitNum = (int) ((ShowGirlUtil.getActiveAttrValue(11) / 100f
				+ levelMatchEffectRateArrayAdds
				+ GameModel.getInstance().getModelDataRoot().getPrinceModelData().getJianshang() / 10000f
				+ GameModel.getInstance().getModelDataRoot().getPrinceModelData().getAddhitNum() / 10000f
				+ getFreedomAttrNum(generalRaw.getId(), 3) / 10000f
				+ getFreedomAttrNum(generalRaw.getId(), 6) / 10000f
				+getFreedomAttrNum(generalRaw.getId(), 11) / 10000f + getBadgeAttrValue(13))
				* 20000f);// 法攻伤害增加率

		// Each level of science slot 18 adds 0.005 before scaling, so level 4 contributes 0.02 and
		// then 400.
		delHitnum = (int) ((ShowGirlUtil.getActiveAttrValue(12) / 100f
				+ levelMatchEffectRateArrayDels
				+ getFreedomAttrNum(generalRaw.getId(), 2) / 10000f
				+ getFreedomAttrNum(generalRaw.getId(), 7) / 10000f
				+ getFreedomAttrNum(generalRaw.getId(), 10) / 10000f
				+ GameModel.getInstance().getModelDataRoot().getScienceModelData().getScienceLevelList()[18]
						* 0.005 + getBadgeAttrValue(14)) * 20000);// 法防伤害减免率

		// Raw base stat plus the total addition including the second talent, times 20. Raw 80 plus
		// 20 gives 2000.
		leaderShip = (getGeneralRaw().getLeadership() + getAddAttribute()[0]) * 20;
		courage = (getGeneralRaw().getCourage() + getAddAttribute()[1]) * 20;
		intelligence = (getGeneralRaw().getIntelligence() + getAddAttribute()[2]) * 20;
		soldierLevel = getSoldierLevel() * 20;

		int suitNum = 0;
		// Needs both a suit (suitId >= 0) and a fate in use. Fate level 100 to 149 adds 2000, 150
		// and up adds 5000, and lower levels add nothing.
		if (this.getSuitId() >= 0 && getUsingFateId() != -1)
		{

			int level = GameModel.getInstance().getModelDataRoot().getMingGeModelData().getFateLevelArray()[getUsingFateId()][0];
			if (level >= 100 && level < 150)
			{
				suitNum = 2000;
			}
			if (level >= 150)
			{
				suitNum = 5000;
			}
		}

		// The soldier change entry is looked up by the raw soldier id. Its four stats are added
		// without weighting.
		SoldierChangeRaw soldierChangeRaw = SoldierChangeRawDataMgr.getInstance().getData(
				getGeneralRaw().getSoldierId());
		int soldierAttack = soldierChangeRaw.getAttack();
		int soldierStratagemDefense = soldierChangeRaw.getCldefend();
		int soldierNormalDefense = soldierChangeRaw.getWldefend();
		int soldierSkillDefense = soldierChangeRaw.getZfdefend();

		// Only the largest of the three attack scores counts. For example, 800, 600 and 600 give
		// 800.
		int damage = normalDamage > skillDamage ? normalDamage : skillDamage;
		damage = damage > stratagemDamage ? damage : stratagemDamage;
		damage += skillDefense + normalDefense + stratagemDefense + soldierNum;
		damage += blockRate + dodgeRate + criticalRate + counterattackRate+ hitRate +theBlock+ podangNumRate  ;
		damage += addHitNum + delHitnum;
		damage += leaderShip + courage + intelligence + soldierLevel;
		damage += suitNum;
		damage += soldierAttack + soldierStratagemDefense + soldierNormalDefense + soldierSkillDefense;

		return damage;
	}

	public final short[] getAddAttributeWithoutSuit()
	{

		return addAttribute;
	}

	/**
	 * Returns a new array each call. A fate in use plus an active second suit give 20 to each stat
	 * at fate level 200 to 239, and 45 from 240 on. Otherwise every entry is 0.
	 */
	public final short[] getSecondTalentAddAttribute()
	{
		short[] addAttribute =
		{ 0, 0, 0 };
		// 第二天赋加成
		if (usingFateId != -1 && isSecondSuitActive())
		{

			int mingeLevel = GameModel.getInstance().getModelDataRoot().getMingGeModelData().getFateLevelArray()[usingFateId][0];
			if (mingeLevel >= 200 && mingeLevel < 240)
			{
				addAttribute[0] = 20;
				addAttribute[1] = 20;
				addAttribute[2] = 20;
			}
			else if (mingeLevel >= 240)
			{
				addAttribute[0] = 45;
				addAttribute[1] = 45;
				addAttribute[2] = 45;
			}
		}
		return addAttribute;
	}

	/**
	 * The stored and second-talent values are added and cast to short. The second-talent array is
	 * rebuilt for each of the three entries.
	 */
	public final short[] getTotalAddAttribute()
	{
		short[] totalAddAttribute =
		{ 0, 0, 0 };
		totalAddAttribute[0] = (short) (addAttribute[0] + getSecondTalentAddAttribute()[0]);
		totalAddAttribute[1] = (short) (addAttribute[1] + getSecondTalentAddAttribute()[1]);
		totalAddAttribute[2] = (short) (addAttribute[2] + getSecondTalentAddAttribute()[2]);
		return totalAddAttribute;
	}

	public final short[] getHeroBestAttribute()
	{

		return best_attribute;
	}
	

	public final int[] getEquipedEquipmentIdList()
	{
		return equipedEquipmentIdList;
	}

	public int getUsingFateId()
	{
		return usingFateId;
	}

	public boolean isSecondSuitActive()
	{

		return secondSuitActive;
	}

	public int getExpStar()
	{
		return expStar;
	}

	public void setExpStar(int expStar)
	{
		this.expStar = expStar;
	}

	public int getSuitId()
	{
		return suitId;
	}

	public void addExp(int addValue)
	{
		this.experience += addValue;
	}

	public boolean isIs_hero_inherited()
	{
		return is_hero_inherited;
	}

	public int gethero_inherited_CD()
	{
		return hero_inherited_cd;
	}

	public boolean isIs_hero_inherit_accepted()
	{
		return is_hero_inherit_accepted;
	}

	public int gethero_inherited_accepted_CD()
	{
		return hero_inherit_accepted_cd;
	}

	/**
	 * Only equipment types 6 to 8 are considered. The value is overwritten on each matching slot,
	 * so with several items of that type the last one in slot order decides it.
	 */
	private int getWarDefendEqAddValues(int defendEqType)
	{
		int addValue = 0;

		if (defendEqType > 5 && defendEqType < 9)
			for (int i = 0; i < equipedEquipmentIdList.length; i++)
			{
				int eqId = equipedEquipmentIdList[i];
				if (eqId >= 0)
				{
					Equipment equipment = GameModel.getInstance().getModelDataRoot().getEquipmentModelData()
							.getEquipment(eqId);
					if (equipment == null)
						continue;
					int eqType = equipment.getEquipmentRaw().getType();
					if (eqType == defendEqType)
					{
						int eqLev = equipment.getLevel();
						addValue = equipment.getMainAttributeValue(eqLev);

					}
				}
			}

		return addValue;
	}

	/**
	 * Looks up the current fate level from column 0 of the fate's row and asks MingGeUtil for the
	 * attribute total at that level. With no fate in use the result is 0.
	 */
	private int getAttrValue(int type)
	{

		int value = 0;
		if (usingFateId != -1)
		{
			int minggeLevel = GameModel.getInstance().getModelDataRoot().getMingGeModelData().getFateLevelArray()[usingFateId][0];
			value = MingGeUtil.getTotalAttrValue(type, minggeLevel);
		}

		return value;
	}

	/**
	 * A fixed bonus applies only when the fate in use matches the type: fate 0 gives 200 soldiers,
	 * fate 3 gives 0.01 critical, fate 2 gives 0.01 dodge, fate 4 gives 0.01 block, and fate 1
	 * gives 0.02 counterattack.
	 */
	private float getBasicAttrValue(int type)
	{
		float value = 0;
		if (usingFateId != -1)
		{
			switch (type)
			{
			case 6:
				if (usingFateId == 0)
					value = 200;
				break;
			case 7:
				if (usingFateId == 3)
					value = 0.01f;
				break;
			case 8:
				if (usingFateId == 2)
					value = 0.01f;
				break;
			case 9:
				if (usingFateId == 4)
					value = 0.01f;
				break;
			case 10:
				if (usingFateId == 1)
					value = 0.02f;
				break;
			}
		}
		return value;
	}

	/**
	 * Recomputes the whole badge array on every call. Types 0, 2 and 4 each combine two adjacent
	 * entries. Types 9 to 12 are divided by 10000 into fractions, types 6 to 8 and 13 to 15 are
	 * returned as stored, and any other type gives 0.
	 */
	private float getBadgeAttrValue(int type)
	{
		float[] attr = BadgeUtil.calculateBadgeAttribute(getRawId());
		float value = 0;
		if (type == 0)
			value = attr[type] + attr[1];
		else if (type == 2)
			value = attr[type] + attr[3];
		else if (type == 4)
			value = attr[type] + attr[5];
		else if (type == 6)
			value = attr[type];
		else if (type == 7)
			value = attr[type];
		else if (type == 8)
			value = attr[type];
		
		else if (type == 9)
			value = attr[type]/10000f;
		else if (type == 10)
			value = attr[type]/10000f;
		else if (type == 11)
			value = attr[type]/10000f;
		else if (type == 12)
			value = attr[type]/10000f;
		
		else if (type == 13)
			value = attr[type];
		else if (type == 14)
			value = attr[type];
		
		else if(type == 15)
			value = attr[type];

		return value;
	}
}
