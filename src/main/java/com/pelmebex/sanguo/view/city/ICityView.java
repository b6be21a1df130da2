/*
 * Declares what a city screen view must offer: building entrances, bitmap recycling and restoring,
 * setup, and farm parameters.
 */
package com.pelmebex.sanguo.view.city;

import com.pelmebex.sanguo.rawdata.common.BuildingRaw;
import com.pelmebex.sanguo.view.IGameViewBase;

import java.util.ArrayList;
import java.util.List;

public interface ICityView extends IGameViewBase
{

	// 军师府
	void initPrivyCouncilEntrance();

	void initWineShopEntrance();

	// 英才府
	void initBrilliantEntrance();

	// 英雄府
	void initHeroPalaceEntrance();

	/**
	 * Interface fields are implicitly public static final, so this single list is shared by every
	 * implementer.
	 */
	List<BuildingRaw> _buildingRaw = new ArrayList<BuildingRaw>();

	void againSetBitmap();

	/**
	 * 回收图片
	 */
	void recycleBitmap();
	
	void init();
	
	void setFarmParameter(int type, int memberId, int farmID);
}
