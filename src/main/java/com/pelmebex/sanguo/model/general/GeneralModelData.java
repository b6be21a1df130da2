/*
 * Keeps the player's general roster as Gson fills it: the cap on generals, the active generals,
 * the raw ids already recruited and the raw ids still recruitable. Readers get either sorted views
 * through GeneralListUtil or the backing lists themselves.
 */
package com.pelmebex.sanguo.model.general;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;
import com.pelmebex.sanguo.model.common.IntegerArrayList;
import com.pelmebex.sanguo.view.general.GeneralListUtil;

import java.util.List;

public class GeneralModelData extends ModelDataSimple
{
	public static final String GEN_NUMBER_MAX = "gm";
	public static final String ACTIVE_GEN_LIST = "agl";
	public static final String RECRUITED_GEN_LIST = "rgl";
	public static final String RECRUITED_GEN_DATA_LIST = "rdl";
	public static final String CAN_REC_GEN_LIST = "crl";
	
	@SerializedName(GEN_NUMBER_MAX)
	private byte generalNumMax = 5;
	
	@SerializedName(ACTIVE_GEN_LIST)
	private GeneralList activeGeneralList = new GeneralList();
	
	@SerializedName(RECRUITED_GEN_LIST)
	private IntegerArrayList recruitedGeneralRawIdList = new IntegerArrayList();
	
	/**
	 * 已招
	 */
	@SerializedName(RECRUITED_GEN_DATA_LIST)
	private transient GeneralList recruitedGeneralList = new GeneralList();
	
	/**
	 * 可招
	 */
	@SerializedName(CAN_REC_GEN_LIST)
	private IntegerArrayList canRecruitGeneralRawIdList = new IntegerArrayList();
	
	public final byte getGeneralNumMax()
	{
		return generalNumMax;
	}
	
	public final List<General> getActiveGeneralList()
	{
		return GeneralListUtil.sort(activeGeneralList);
	}
	
	/**
	 * Linear search that returns the first active general whose raw id equals generalId, or null
	 * when none matches.
	 */
	public final General getActiveGeneral(int generalId)
	{
		for(General gen: activeGeneralList)
		if (gen.getRawId() == generalId)
			return gen;
		
		return null;
	}
	
	public final List<Integer> getRecruitedGeneralRawIdList()
	{
		return recruitedGeneralRawIdList;
	}
	
	/**
	 * Appends to the live list without checking, so adding the same id twice leaves it in the list
	 * twice.
	 */
	public void addRecruitedGeneralRawId(int genRawId)
	{
		recruitedGeneralRawIdList.add(genRawId);
	}
	
	public final List<Integer> getCanRecruitGeneralRawIdList()
	{
		// Recreates the list when it is null, for example after an explicit null under crl in the
		// JSON, so callers never receive null.
		if (canRecruitGeneralRawIdList == null)
			canRecruitGeneralRawIdList = new IntegerArrayList();
		return canRecruitGeneralRawIdList;
	}
	
	public final List<Integer> getCanRecruitGeneralRawIdSortList()
	{
		if (canRecruitGeneralRawIdList == null)
			canRecruitGeneralRawIdList = new IntegerArrayList();
		return GeneralListUtil.SortGenId(canRecruitGeneralRawIdList);
	}
	
	public final List<General> getRecruitedGeneralList()
	{
		return recruitedGeneralList;
	}

}
