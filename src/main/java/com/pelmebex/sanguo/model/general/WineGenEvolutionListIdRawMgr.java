/*
 * Reads two JSON arrays of int list ids from fixed asset paths, one for evolution and one for
 * drops, through a lazily created single instance.
 */
package com.pelmebex.sanguo.model.general;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;

import org.json.JSONArray;

//酒壶参与进化副将ListId
public class WineGenEvolutionListIdRawMgr {
	private static WineGenEvolutionListIdRawMgr _instance = null;

	public static WineGenEvolutionListIdRawMgr getInstance() {
		if (_instance == null) {
			_instance = new WineGenEvolutionListIdRawMgr();
		}
		return _instance;
	}

	/**
	 * Loads and parses the file on every call with nothing cached, so callers that need the ids
	 * repeatedly should keep the returned array.
	 */
	public int[] getEvolutionGenListId() {
		JSONArray jsonArray = AssetsFileLoader.getInstance()
				.loadJSONArray(PathDefine.WINE_GENERAL_EVOLUTION_LIST_ID_PATH);
		return GameModel.getGson().fromJson(jsonArray.toString(),int[].class);
	}
	
	public int[] getDropGenListId() {
		JSONArray jsonArray = AssetsFileLoader.getInstance()
				.loadJSONArray(PathDefine.WINE_GENERAL_DROP_LIST_ID_PATH);
		return GameModel.getGson().fromJson(jsonArray.toString(),int[].class);
	}
}
