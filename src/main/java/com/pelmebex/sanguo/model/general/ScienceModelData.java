/*
 * Holds the player's science levels and cooldown state as Gson reads them, and supplies the fixed
 * order in which sciences are listed plus a lookup of their raw definitions.
 */
package com.pelmebex.sanguo.model.general;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;
import com.pelmebex.sanguo.rawdata.ScienceRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.ScienceRaw;

public class ScienceModelData extends ModelDataSimple
{
	public static final String SCIENCE_LEVEL_LIST = "scl";
	public static final String CD_FINISH_TIME = "cf";
	public static final String IS_CD_LOCKED = "cl";
	
	private short[] scienceShowOrderList;
	@SerializedName(SCIENCE_LEVEL_LIST)
	private short[] scienceLevelList = new short[32];
	
	@SerializedName(CD_FINISH_TIME)
	private long cdFinishTime;
	
	@SerializedName(IS_CD_LOCKED)
	private boolean isCdLocked;
	
	public final short[] getScienceLevelList()
	{
		return this.scienceLevelList;
	}
	
	public final short[] getScienceList()
	{
		// Built on the first call and reused afterwards; its 33 ids have no repeats, and this
		// order, not numeric id order, is the order the list follows.
		if (scienceShowOrderList == null)
			scienceShowOrderList = new short[]
					{
						35, 4, 7,
						0, 6, 9,
						11, 2, 13,
						22, 23, 24,
						25, 26, 27,
						16, 17, 18,
						19, 20, 21,
						1, 3, 5,
						8, 10, 12,
						14, 15, 32,
						33, 34, 31
					};
		return scienceShowOrderList;
	}
	
	public final long getCdFinishTime()
	{
		return cdFinishTime;
	}
	
	public final boolean isCdLocked()
	{
		return isCdLocked;
	}
	
	/**
	 * Reads nothing from this object; it only forwards the id to the ScienceRawDataMgr singleton.
	 */
	public final ScienceRaw getScienceRaw(short scienceRawId)
	{
		return ScienceRawDataMgr.getInstance().getData(scienceRawId);
	}

}
