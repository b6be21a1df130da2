/*
 * Holds the prince data read from JSON, with one field per key. Each string constant is the JSON
 * key that its field's @SerializedName binds to, so a constant must keep the exact key the data
 * uses, or that field stays at its default. The getters only return the fields.
 */
package com.pelmebex.sanguo.model.prince;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The constant names do not always match their fields: CarNum fills fanjiNum, ADDHIT fills
 * addhitNum and HITRATE fills the field read by getHitrateNum.
 */
public class PrinceModelData extends ModelDataSimple {
	public static final String IFPRINCE="ip";
	public static final String LEVELARRAY = "lv";
	public static final String STUDYCOST="cts";
	public static final String CONCENTRATION="cct";
	public static final String ATTACKSTRATEGIES="mdg";
	public static final String DEFENDSTRATEGIES="mdf";
	public static final String PHYSICALATTACK="pdg";
	public static final String PHYSICALDEFENSE="pdf";
	public static final String WARATTACK="sdg";
	public static final String WARDEFENSE="sdf";
	public static final String COSTARRAY="cs";
	public static final String CRITICALNUM="ctr";
	public static final String ADDHIT="ah";
	public static final String CarNum="car";//反击次数
	public static final String SoldierNum="asn";//反击士兵数目
	public static final String HITRATE="hr";//命中率
	public static final String NEXTLEVELADDNUM="ugn";
	public static final String JIANSHANG="df";
	public static final String PODANG="abr";
	/**
	 * Both of these ints stay 0 when their keys ("abr", "df") are absent from the JSON.
	 */
	@SerializedName(PODANG)
	public int podang;
	@SerializedName(JIANSHANG)
	public int jianshang;
	
	@SerializedName(HITRATE)
	public int hitrate;//命中率
	@SerializedName(SoldierNum)
	public int soldierNum;//反击士兵数目
	@SerializedName(CarNum)
	public int fanjiNum;//反击次数
	/**
	 * Read from the "ugn" key as strings, not numbers. It stays null if the key is missing.
	 */
	@SerializedName(NEXTLEVELADDNUM)
	public String[] nextLevelAddArr;
	public int getJianshang()
	{
		return jianshang;
	}
	public int getPodang()
	{
		return podang;
	}
	/**
	 * Returns the field's own array, so any change a caller makes to it changes this object too.
	 */
	public String[] getNextLevelAddArr()
	{
		return nextLevelAddArr;
	}
	
	/**
	 * Bound to "ip". It is false when the key is absent.
	 */
	@SerializedName(IFPRINCE)
	public boolean hasPrince;
	@SerializedName(LEVELARRAY)
	public int[] levelArray;
	/**
	 * This is a float, unlike the int fields around it, so the JSON value may hold a fraction.
	 */
	@SerializedName(STUDYCOST)
	public float studyCostTimes;
	/**
	 * Each element is turned into a CostItem under that class's own key rules.
	 */
	@SerializedName(COSTARRAY)
	public CostItem[] costItemArray;
	@SerializedName(CRITICALNUM)
	public int critical;
	@SerializedName(ADDHIT)
	public int addhitNum;
	/**
	 * The = 0 sets the value before deserialization; a JSON value for the key replaces it.
	 */
	@SerializedName(CONCENTRATION)
	public int concentration=0;
	public int getConcentration()
	{
		return concentration;
	}
	@SerializedName(ATTACKSTRATEGIES)
	public int attackstrategies=0;
	public int getAttackstrategies()
	{
		return attackstrategies;
	}
	@SerializedName(DEFENDSTRATEGIES)
	public int defendstrategies=0;
	public int getDefendstrategies()
	{
		return defendstrategies;
	}
	@SerializedName(PHYSICALATTACK)
	public int physicalattack=0;
	public int getPhysicalattack()
	{
		return physicalattack;
	}
	@SerializedName(PHYSICALDEFENSE)
	public int physicaldefense=0;
	public int getPhysicaldefense()
	{
		return physicaldefense;
	}
	@SerializedName(WARATTACK)
	public int warattack=0;
	public int getWarattack()
	{
		return warattack;
	}
	@SerializedName(WARDEFENSE)
	public int wardefense=0;
	public int getWardefense()
	{
		return wardefense;
	}
	/**
	 * Reads hasPrince, the field filled from the "ip" key.
	 */
	public boolean getIsHasPrince()
	{
		return hasPrince;
	}
	
	public int[] getLevelArray()
	{
		return levelArray;
	}
	public float getStudyCostTimes()
	{
		return studyCostTimes;
	}
	public CostItem[] getCostItemArray()
	{
		return costItemArray;
	}
	public int getCritical()
	{
		return critical;
	}
	public int getAddhitNum()
	{
		return addhitNum;
	}
	/**
	 * Returns the field filled from the "car" key (CarNum).
	 */
	public int getFanjiNum() {
		return fanjiNum;
	}
	public int getSoldierNum() {
		return soldierNum;
	}
	/**
	 * Returns hitrate, which is filled from the "hr" key.
	 */
	public int getHitrateNum() {
		return hitrate;
	}
}
